/*
 * Sends one chat message that lists the replacer subcommands, each colour-coded and on its own
 * line.
 */
package me.dalbevik.main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class HelpPage {
	public static void help(Player player) {
		// Built as a single string with \n breaks, headed by the shared name tag from DalbeVik.
		player.sendMessage(ChatColor.GOLD + "----= " + DalbeVik.name
				+ " Help" + " =----\n" + ChatColor.DARK_GREEN
				+ "/replacer help - " + ChatColor.GREEN
				+ "Shows the help page.\n" + ChatColor.DARK_GREEN
				+ "/replacer <bock> - " + ChatColor.GREEN
				+ "Turn blocks into a specified block with right-click.\n"
				+ ChatColor.DARK_GREEN
				+ "/replacer del - " + ChatColor.GREEN
				+ "Delete mode on, turn blocks into air with right-click.\n"
				+ ChatColor.DARK_GREEN + "/replacer - " + ChatColor.GREEN
				+ "Turns the replacer off.");
	}
}
