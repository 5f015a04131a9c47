// Stand-in for Bukkit's CommandSender.
package org.bukkit.command;

public interface CommandSender {
	String getName();

	default void sendMessage(String message) {
		// Prints every message to standard output under the sender's name, where Bukkit delivers
		// it to that sender.
		System.out.println("[" + getName() + "] " + message);
	}
}
