// Stand-in for Bukkit's CommandSender: its messages are printed on the console.
package org.bukkit.command;

public interface CommandSender {
	String getName();

	default void sendMessage(String message) {
		System.out.println("[" + getName() + "] " + message);
	}
}
