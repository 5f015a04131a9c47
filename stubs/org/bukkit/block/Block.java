// Stand-in for Bukkit's Block.
package org.bukkit.block;

/**
 * Coordinates only, with no world or type as Bukkit's Block has.
 */
public record Block(int getX, int getY, int getZ) {
}
