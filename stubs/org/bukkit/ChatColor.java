// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public final class ChatColor {
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		// Keeps the code letter's case, unlike Bukkit, which lowercases it.
		return textToTranslate.replaceAll("\\Q" + altColorChar + "\\E(?=(?i)[0-9a-fk-orx])", "\u00a7");
	}
}
