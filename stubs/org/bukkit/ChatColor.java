// Stand-in for Bukkit's ChatColor: only the translation of alternate colour codes.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return Pattern.compile(Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-orx])", Pattern.CASE_INSENSITIVE).matcher(textToTranslate).replaceAll(match -> "\u00a7" + match.group(1).toLowerCase());
	}
}
