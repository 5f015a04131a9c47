// Stand-in for Bukkit's HumanEntity: the item in its hand.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface HumanEntity extends Entity {
	ItemStack getItemInHand();

	void setItemInHand(ItemStack item);
}
