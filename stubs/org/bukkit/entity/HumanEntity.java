// Stand-in for Bukkit's HumanEntity.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface HumanEntity extends Entity {
	ItemStack getItemInHand();
}
