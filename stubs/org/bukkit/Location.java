// Stand-in for Bukkit's Location.
package org.bukkit;

/**
 * No yaw, pitch or getX-style getters, unlike Bukkit's Location.
 */
public record Location(World world, double x, double y, double z) {
}
