// Stand-in for Bukkit's PersistentDataContainer.
package org.bukkit.persistence;

import java.util.HashMap;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer extends HashMap<NamespacedKey, Object> {
	/**
	 * The type is ignored here, unlike Bukkit, which converts and checks values by it.
	 */
	public <Z> void set(NamespacedKey key, PersistentDataType<Z> type, Z value) {
		put(key, value);
	}

	public <Z> Z get(NamespacedKey key, PersistentDataType<Z> type) {
		return (Z) get(key);
	}
}
