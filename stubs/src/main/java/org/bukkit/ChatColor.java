// Stand-in for Bukkit's ChatColor: the colours the plugin uses, each printing as its chat colour code.
package org.bukkit;

/**
 * Bukkit has all sixteen colours and the format codes.
 */
public enum ChatColor {
	DARK_GREEN('2'), DARK_RED('4'), GOLD('6'), GREEN('a'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
