// Stand-in for Bukkit's World.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class World {
	final List<ItemStack> items = new ArrayList<>();
	/**
	 * Ignores the location and returns nothing, unlike Bukkit, which spawns an Item entity and
	 * returns it.
	 */
	public void dropItem(Location location, ItemStack item) {
		items.add(item);
		System.out.println("dropped " + item);
	}

	public String toString() {
		return "CraftWorld{name=world}";
	}
}
