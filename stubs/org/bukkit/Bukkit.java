// Stand-in for Bukkit's Bukkit.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class Bukkit {
	static Server server;

	public static Player getPlayer(String name) {
		// Exact-name lookup only, unlike Bukkit, which also matches a name prefix.
		return server.players.get(name);
	}

	public static CommandSender getConsoleSender() {
		return server.console;
	}
}
