// Stand-in for a server's world: it keeps and prints the items dropped in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class World {
	final List<ItemStack> items = new ArrayList<>();
	private final String name;

	World(String name) {
		this.name = name;
	}

	public void dropItem(Location location, ItemStack item) {
		items.add(item);
		System.out.println("dropped " + item);
	}

	public String toString() {
		return "CraftWorld{name=" + name + "}";
	}
}
