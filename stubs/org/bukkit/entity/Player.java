// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements Entity, CommandSender {
	private final String name;
	private final Location location;
	private ItemStack itemInHand;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public World getWorld() {
		return location.world();
	}

	public Location getLocation() {
		return location;
	}

	/**
	 * Null when the hand is empty, unlike Bukkit, which returns an air stack.
	 */
	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}
}
