// Stand-in for Bukkit's PersistentDataType.
package org.bukkit.persistence;

public interface PersistentDataType<Z> {
	/**
	 * An empty marker, lacking Bukkit's type and conversion methods.
	 */
	PersistentDataType<String> STRING = new PersistentDataType<>() {
	};
}
