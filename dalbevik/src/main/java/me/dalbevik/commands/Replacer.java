/*
 * Handles the /replacer command, which turns a per-player block replacer on or off by editing
 * three shared collections keyed by player name: users (who is enabled), replace (the target
 * Material) and tool (the item that must be held, or null). PlayerListener reads these on each
 * right-click of a block and sets the clicked block to the stored Material. No arguments disables
 * it, and one argument enables it with any held item or handles help and del. Two or more
 * arguments enable it with a required non-block tool. Blacklisted targets need a bypass permission
 * here, and again in the listener.
 */
package me.dalbevik.commands;

import static me.dalbevik.main.DalbeVik.name;
import static me.dalbevik.main.DalbeVik.replace;
import static me.dalbevik.main.DalbeVik.tool;
import static me.dalbevik.main.DalbeVik.users;

import java.util.List;

import me.dalbevik.main.Config;
import me.dalbevik.main.HelpPage;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Keeps no fields; all state lives in the static collections imported from DalbeVik.
 */
public class Replacer implements CommandExecutor {

	/**
	 * Every path ends in true, so Bukkit never prints the plugin.yml usage text; each error is
	 * sent to the sender explicitly instead.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Compared case-insensitively against the label the sender typed; any other label skips
		// all handling.
		if(commandLabel.equalsIgnoreCase("replacer")) {
			// Non-player senders are refused because the state is keyed by player name and the
			// help page needs a Player.
			if(!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.RED + "Players command only");
			} else {
				Player player = (Player) sender;
				
				// Permission node
				if(!player.hasPermission("replacer.use") && !player.hasPermission("replacer.*")) {
					sender.sendMessage(ChatColor.RED + "You dont have permission!");
				} else {
					
					// No arguments
					if(args.length == 0) {
						// Disabling clears all three entries, so the listener's users check fails
						// on the next click.
						if(users.contains(player.getName())) {
							users.remove(player.getName());
							replace.remove(player.getName());
							tool.remove(player.getName());						
							sender.sendMessage(ChatColor.GOLD + name + ChatColor.DARK_RED + " Is now disabled");
						}
						// Sent on every bare /replacer, including right after a disable, because
						// it sits outside the if.
						sender.sendMessage(ChatColor.RED + "Usage: /replacer <block> [tool]");
					} else if(args.length == 1) {
						// matchMaterial accepts names such as "stone" or "STONE" and returns null
						// for unknown names, which is how words like help and del reach the else
						// branch further down.
						Material block = Material.matchMaterial(args[0]);
						boolean enabled = Config.getBlacklistEnabled();
						// Entries are compared with block.toString(), the enum constant name, so a
						// blacklist entry must read like STONE to match.
						List<?> blacklist = Config.getBlacklist();
						if(block != null) {
							// Items such as STICK match a Material but cannot be placed, so they
							// are rejected as targets; for example, "/replacer stick" replies
							// "STICK is not a block".
							if(!block.isBlock()) {
								sender.sendMessage(ChatColor.RED + block.toString() + " is not a block");
							} else {			
							
								// One Argument = right click to replace
								if(enabled) {
									
									// Blacklist enabled
									if(blacklist.contains(block.toString())) {
										
										// Is on the blacklist
										if(player.hasPermission("replacer.blacklist.ignore") || player.hasPermission("replacer.blacklist.*") || player.hasPermission("replacer.*")) {
											
											//User has permission
											if(!users.contains(player.getName())) {
												
												// not already registered
												users.add(player.getName());
												replace.put(player.getName(), block);
												// A null tool tells the listener to replace on a
												// right-click with whatever the player holds.
												tool.put(player.getName(), null);
												sender.sendMessage(ChatColor.GOLD + name + ChatColor.DARK_GREEN + " Is now enabled");
												// Only first-time registration also says "Is now
												// enabled"; re-running the command just reports the
												// new target.
												sender.sendMessage(ChatColor.GOLD + name + ChatColor.DARK_GREEN + " Use right-click to turn blocks into " + block);
											} else {
												
												// already registered
												replace.remove(player.getName());
												tool.remove(player.getName());
												replace.put(player.getName(), block);
												tool.put(player.getName(), null);
												sender.sendMessage(ChatColor.GOLD + name + ChatColor.DARK_GREEN + " Use right-click to turn blocks into " + block);
											}
										} else {
											// No permission
											player.sendMessage(ChatColor.RED + "This block is on the blacklist");	
										}
									} else {
										
										// Not on the blacklist
										if(!users.contains(player.getName())) {
											
											// not already registered
											users.add(player.getName());
											replace.put(player.getName(), block);
											tool.put(player.getName(), null);
											sender.sendMessage(ChatColor.GOLD + name + ChatColor.DARK_GREEN + " Is now enabled");
											sender.sendMessage(ChatColor.GOLD + name + ChatColor.DARK_GREEN + " Use right-click to turn blocks into " + block);
										} else {
											
											// already registered
											replace.remove(player.getName());
											tool.remove(player.getName());
											replace.put(player.getName(), block);
											tool.put(player.getName(), null);
											sender.sendMessage(ChatColor.GOLD + name + ChatColor.DARK_GREEN + " Use right-click to turn blocks into " + block);
										}										
										
									}
									
								} else {
									
									// Blacklist disabled																		
									if(!users.contains(player.getName())) {
										
										// not already registered
										users.add(player.getName());
										replace.put(player.getName(), block);
										tool.put(player.getName(), null);
										sender.sendMessage(ChatColor.GOLD + name + ChatColor.DARK_GREEN + " Is now enabled");
										// This blacklist-disabled path words the hint differently
										// but stores the same state as the other branches.
										sender.sendMessage(ChatColor.GOLD + name + ChatColor.DARK_GREEN + " Use the right mouse button to turn blocks into " + block);
									} else {
										
										// already registered
										replace.remove(player.getName());
										replace.put(player.getName(), block);
										tool.put(player.getName(), null);
										sender.sendMessage(ChatColor.GOLD + name + ChatColor.DARK_GREEN + " Use the right mouse button to turn blocks into " + block);
									}
								}
							}	
							
						} else {// Further single checks
						
							// Reached only when args[0] matched no Material; the subcommand names
							// are matched case-insensitively.
							if(args[0].equalsIgnoreCase("help")) {

								// Help command
								HelpPage.help(player);
							} else if(args[0].equalsIgnoreCase("del")) {
							
								// Delete command
								if(!users.contains(player.getName())) {
									
									// not already registered
									users.add(player.getName());
									// AIR as the target makes the listener's setType clear the
									// clicked block; the tool entry is not written here, so an
									// already registered player keeps any tool set earlier.
									replace.put(player.getName(), Material.AIR);
									sender.sendMessage(ChatColor.GOLD + name + ChatColor.DARK_GREEN + " Is now enabled");
									sender.sendMessage(ChatColor.GOLD + name + ChatColor.DARK_GREEN + " Use the right mouse button to delete blocks");
								} else {
									
									// already registered
									replace.remove(player.getName());
									replace.put(player.getName(), Material.AIR);
									sender.sendMessage(ChatColor.GOLD + name + ChatColor.DARK_GREEN + " Use the right mouse button to delete blocks");
								}
							} else {
							
								// Invalid single command
								sender.sendMessage(ChatColor.RED + args[0] + " does not exist.");
								
							}
						}
						
					} else {
						
						// Tool and Replace option
						Material block = Material.matchMaterial(args[0]);
						// With two or more arguments, args[1] is the tool, and anything after it
						// is ignored.
						Material item = Material.matchMaterial(args[1]);
						boolean enabled = Config.getBlacklistEnabled();
						// Only the target from args[0] is checked against the blacklist; the tool
						// never is.
						List<?> blacklist = Config.getBlacklist();
						// Checks run in order: target exists, target is a block, tool exists, tool
						// is not a block. The first failure sends its message and stores nothing.
						if(block != null) { 
							if(block.isBlock()) { 
								// Tested before isBlock because item may be null here.
								if(item == null) {
									// Tool does not exist
									sender.sendMessage(ChatColor.RED + args[1] + " does not exist");
								} else if(!item.isBlock()) {
									// Reached only for a real non-block tool. For example,
									// "/replacer stone stick" gives block STONE and item STICK,
									// while "/replacer stone dirt" gets the "it can't be a block"
									// reply because DIRT is a block.
									if(enabled) {
										
										// Blacklist enabled
										if(blacklist.contains(block.toString())) {
											
											// Is on the blacklist
											if(player.hasPermission("replacer.blacklist.ignore") || player.hasPermission("replacer.blacklist.*") || player.hasPermission("replacer.*")) {
												
												//User has permission
												if(!users.contains(player.getName())) {
													
													// not already registered
													users.add(player.getName());
													replace.put(player.getName(), block);
													// The listener compares this with the type of the
													// item in hand, so replacement only fires while the
													// player holds exactly this Material.
													tool.put(player.getName(), item);
													sender.sendMessage(ChatColor.GOLD + name + ChatColor.DARK_GREEN + " Is now enabled");
													sender.sendMessage(ChatColor.GOLD + name + ChatColor.DARK_GREEN + " Use " + item + " to turn blocks into " + block);
												} else {
													
													// Already registered
													replace.remove(player.getName());
													tool.remove(player.getName());
													replace.put(player.getName(), block);
													tool.put(player.getName(), item);
													sender.sendMessage(ChatColor.GOLD + name + ChatColor.DARK_GREEN + " Use " + item + " to turn blocks into " + block);
												}
											} else {
												
												// No permission
												sender.sendMessage(ChatColor.RED + "This block is on the blacklist");
											}
										} else {
											
											// Not on the blacklist
											if(!users.contains(player.getName())) {
												
												// not already registered
												users.add(player.getName());
												replace.put(player.getName(), block);
												tool.put(player.getName(), item);
												sender.sendMessage(ChatColor.GOLD + name + ChatColor.DARK_GREEN + " Is now enabled");
												sender.sendMessage(ChatColor.GOLD + name + ChatColor.DARK_GREEN + " Use " + item + " to turn blocks into " + block);
											} else {
												
												// Already registered
												replace.remove(player.getName());
												tool.remove(player.getName());
												replace.put(player.getName(), block);
												tool.put(player.getName(), item);
												sender.sendMessage(ChatColor.GOLD + name + ChatColor.DARK_GREEN + " Use " + item + " to turn blocks into " + block);
											}
										}
									} else {
										
										// Blacklist disabled																	
										if(!users.contains(player.getName())) {
											
											// not already registered
											users.add(player.getName());
											replace.put(player.getName(), block);
											tool.put(player.getName(), item);
											sender.sendMessage(ChatColor.GOLD + name + ChatColor.DARK_GREEN + " Is now enabled");
											sender.sendMessage(ChatColor.GOLD + name + ChatColor.DARK_GREEN + " Use " + item + " to turn blocks into " + block);
										} else {
											
											// already registered
											replace.remove(player.getName());
											// As in the other branches, replace and tool end up
											// holding the new target and tool.
											replace.put(player.getName(), block);
											tool.put(player.getName(), item);
											sender.sendMessage(ChatColor.GOLD + name + ChatColor.DARK_GREEN + " Use " + item + " to turn blocks into " + block);
										}
									}									
								} else {
									// Tool is a block
									
									sender.sendMessage(ChatColor.RED + item.toString() + " cannot be used for this action, it can't be a block"); 
								}
							} else {
								
								// Replace is not a block
								
								sender.sendMessage(ChatColor.RED + block.toString() + " is not a block");							
							}
						} else {
							
							// Block does not exist
							
							sender.sendMessage(ChatColor.RED + args[0] + " does not exist");
						}				
					}		
				}			
			}
			// Returned after the replacer label has been handled, whatever the outcome.
			return true;
		}	
		// Other labels also report success, so Bukkit shows no usage text for them either.
		return true;
	}
	
}
