// Stand-in for Bukkit's ItemMeta.
package org.bukkit.inventory.meta;

import java.util.List;
import java.util.Objects;

import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataHolder;

public class ItemMeta implements PersistentDataHolder {
	private String displayName;
	private List<String> lore;
	private final PersistentDataContainer persistentDataContainer = new PersistentDataContainer();

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setLore(List<String> lore) {
		this.lore = lore;
	}

	public PersistentDataContainer getPersistentDataContainer() {
		return persistentDataContainer;
	}

	public boolean equals(Object obj) {
		return obj instanceof ItemMeta meta && Objects.equals(displayName, meta.displayName) && Objects.equals(lore, meta.lore) && persistentDataContainer.equals(meta.persistentDataContainer);
	}

	/**
	 * Prints name, lore and tags in a layout of its own, which the test output matches, not
	 * Bukkit's meta text.
	 */
	public String toString() {
		return "{name=" + displayName + ", lore=" + lore + ", tags=" + persistentDataContainer + "}";
	}
}
