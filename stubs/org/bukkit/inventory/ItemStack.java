// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private ItemMeta itemMeta = new ItemMeta();

	public ItemStack(Material type) {
		this.type = type;
	}

	/**
	 * Returns the live meta, unlike Bukkit, which returns a copy.
	 */
	public ItemMeta getItemMeta() {
		return itemMeta;
	}

	public void setItemMeta(ItemMeta itemMeta) {
		this.itemMeta = itemMeta;
	}

	public boolean equals(Object obj) {
		return obj instanceof ItemStack item && type == item.type && itemMeta.equals(item.itemMeta);
	}

	public String toString() {
		return type + " " + itemMeta;
	}
}
