/*
 * Bukkit plugin entry point that tracks, per player name, whether replace mode is on and which
 * material right-clicks should turn blocks into. onEnable publishes the instance statically,
 * writes the default config, sets a Replacer as the "replacer" executor and registers the player
 * listener. onCommand updates the shared static users list and replace map from the first
 * argument.
 */
package me.dalbevik.main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Logger;

import me.dalbevik.commands.Replacer;
import me.dalbevik.listener.PlayerListener;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class DalbeVik extends JavaPlugin {

	/**
	 * Set in onEnable, so it is null until the plugin is enabled.
	 */
	public static DalbeVik plugin;
	public final Logger logger = Logger.getLogger("DalbeVik");
	public final PlayerListener pl = new PlayerListener();
	/**
	 * Names of players with replace mode on; each name is added together with its entry in
	 * replace.
	 */
	public static ArrayList<String> users = new ArrayList<String>();
	/**
	 * Player name to target material; AIR marks delete mode.
	 */
	public static HashMap<String, Material> replace = new HashMap<String, Material>();
	public static HashMap<String, Material> tool = new HashMap<String, Material>();
	/**
	 * Prefix for chat and log messages, also used by the help page.
	 */
	public static String name = "[DalbeVik]";

	public void onEnable() {
		plugin = this;
		saveDefaultConfig();
		getCommand("replacer").setExecutor(new Replacer());
		logger.info(name + " Is now enabled");
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(pl, this);
	}

	public void onDisable() {
		logger.info(name + " Is now disabled");
	}

	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("replacer")) {
			if (sender instanceof Player){
				Player player = (Player) sender;
				if (player.hasPermission("replacer.use")){
					// The bare command turns an active player off, then always shows the usage
					// line, whether or not they were active.
					if (args.length == 0) {
						if (users.contains(player.getName())) {
							users.remove(player.getName());
							replace.remove(player.getName());
							sender.sendMessage(ChatColor.GOLD + name
									+ ChatColor.DARK_RED + " Is now disabled");
						}
						sender.sendMessage(ChatColor.RED
								+ "Usage: /replacer <block>");
					} else {
						// The material lookup runs first, so "help" and "del" reach their branches
						// only when matchMaterial returns null for them.
						Material material = Material.matchMaterial(args[0]);
						if (material != null) {
							// On first activation the player is added; an active player only has
							// the material swapped, e.g. /replacer stone then /replacer dirt
							// leaves one users entry mapped to DIRT.
							if (!users.contains(player.getName())) {
								users.add(player.getName());
								replace.put(player.getName(), material);
								sender.sendMessage(ChatColor.GOLD + name
										+ ChatColor.DARK_GREEN
										+ " Is now enabled");
								sender.sendMessage(ChatColor.GOLD + name
										+ ChatColor.DARK_GREEN
										+ " Use the right mouse button to turn blocks into "
										+ material);
							} else {
								replace.remove(player.getName());
								replace.put(player.getName(), material);
								sender.sendMessage(ChatColor.GOLD + name
										+ ChatColor.DARK_GREEN
										+ " Use the right mouse button to turn blocks into "
										+ material);
							}
						} else if (args[0].equalsIgnoreCase("help")) {
							HelpPage.help(player);
						} else if(args[0].equalsIgnoreCase("del")){
							if (!users.contains(player.getName())) {
								users.add(player.getName());
								// Delete mode is stored as AIR in the same map.
								replace.put(player.getName(), Material.AIR);
								sender.sendMessage(ChatColor.GOLD + name
										+ ChatColor.DARK_GREEN
										+ " Is now enabled");
								sender.sendMessage(ChatColor.GOLD + name
										+ ChatColor.DARK_GREEN
										+ " Use the right mouse button to delete blocks");
							} else {
								replace.remove(player.getName());
								replace.put(player.getName(), Material.AIR);
								sender.sendMessage(ChatColor.GOLD + name
										+ ChatColor.DARK_GREEN
										+ " Use the right mouse button to delete blocks");
							}
						}
						else{
							sender.sendMessage(ChatColor.RED + args[0]
									+ " does not excist.");
						}
					}
				}
				
				else sender.sendMessage(ChatColor.RED + "You dont have permission!");
			}
				
			else
				sender.sendMessage(ChatColor.RED + "Players command only");
			// Returns true in every case, so Bukkit never prints the command's usage text.
			return true;
		} else {
			return true;
		}
	}
}
