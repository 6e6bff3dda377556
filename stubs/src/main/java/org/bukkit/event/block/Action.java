// Stand-in for Bukkit's Action: how a player clicked.
package org.bukkit.event.block;

/**
 * Bukkit also has the two air clicks and PHYSICAL.
 */
public enum Action {
	LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK
}
