// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
	STICK, TRIPWIRE_HOOK;

	public static Material getMaterial(String name) {
		for (Material material : values())
			if (material.name().equals(name))
				return material;
		return null;
	}
}
