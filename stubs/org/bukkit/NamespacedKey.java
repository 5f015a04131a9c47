// Stand-in for Bukkit's NamespacedKey.
package org.bukkit;

import org.bukkit.plugin.Plugin;

public record NamespacedKey(String namespace, String key) {
	/**
	 * Checks no characters, unlike Bukkit, which rejects keys outside a-z, 0-9 and . _ - /.
	 */
	public NamespacedKey(Plugin plugin, String key) {
		this(plugin.getName().toLowerCase(), key);
	}

	public String toString() {
		return namespace + ":" + key;
	}
}
