// Stand-in for Bukkit's PersistentDataType: the type of a stored value.
package org.bukkit.persistence;

public interface PersistentDataType<Z> {
	PersistentDataType<String> STRING = new PersistentDataType<>() {
	};
}
