// Stand-in for Bukkit's Block: its coordinates.
package org.bukkit.block;

public record Block(int getX, int getY, int getZ) {
}
