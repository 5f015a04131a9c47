// Stand-in for Bukkit's Command: its name.
package org.bukkit.command;

public record Command(String getName) {
}
