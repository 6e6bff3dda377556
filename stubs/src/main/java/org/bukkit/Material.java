// Stand-in for Bukkit's Material: a handful of blocks and items, looked up by name.
package org.bukkit;

import java.util.Locale;

public enum Material {
	AIR(true), STONE(true), DIRT(true), COBBLESTONE(true), SAND(true), GLASS(true), BEDROCK(true), TNT(true),
	STICK(false), FEATHER(false), BONE(false), DIAMOND_PICKAXE(false);

	private final boolean block;

	Material(boolean block) {
		this.block = block;
	}

	public boolean isBlock() {
		return block;
	}

	/** The material of that name, in any case, or null when there is none. */
	public static Material matchMaterial(String name) {
		try {
			return valueOf(name.toUpperCase(Locale.ROOT));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
