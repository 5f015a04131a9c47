// Stand-in for Bukkit's Action: the one click the stand-in server plays.
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_BLOCK
}
