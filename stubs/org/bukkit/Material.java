// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
	/**
	 * Only two materials, where Bukkit lists every one.
	 */
	STICK, TRIPWIRE_HOOK;

	public static Material getMaterial(String name) {
		try {
			return valueOf(name);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
