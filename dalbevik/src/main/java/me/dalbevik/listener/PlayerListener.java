package me.dalbevik.listener;

import me.dalbevik.main.DalbeVik;
import me.dalbevik.main.Config;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Carries out the replacement that was set up by /replacer.
 */
public class PlayerListener implements Listener {
	
	/**
	 * HIGHEST lets this handler run after most other plugins. The event is not cancelled, so the
	 * vanilla interaction still happens as well, for example placing the held block next to the
	 * clicked one.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void playerInteract(PlayerInteractEvent event) {
		Action action = event.getAction();
		Player player = event.getPlayer();
		// Replacer block creating
		if(DalbeVik.users.contains(player.getName()) && (player.hasPermission("replacer.use") || player.hasPermission("replacer.*"))) {
			// registered user
			Material block = DalbeVik.replace.get(player.getName());
			// A null tool means any item, or an empty hand, triggers the replacement.
			Material item = DalbeVik.tool.get(player.getName());
			if(item != null) {
				// value of tool is not null
				if(player.getItemInHand().getType() == item) {
					// Correct item in hand
					if(action == Action.RIGHT_CLICK_BLOCK) {
						// Rightclick with correct tool
						if(Config.getBlacklistEnabled()) {
							// Blacklist enabled
							if(!Config.getBlacklist().contains(block.toString())) {
								// Is not on the blacklist
								Block clicked = event.getClickedBlock();
								// setType replaces the block type only. The old block drops
								// nothing and is not recorded anywhere.
								clicked.setType(block);
							} else {
								// Is on the blacklist
								if(player.hasPermission("replacer.blacklist.ignore") || player.hasPermission("replacer.blacklist.*") || player.hasPermission("replacer.*")) {
									// has permission
									Block clicked = event.getClickedBlock();
									clicked.setType(block);
								} else {
									// No permission
									player.sendMessage(ChatColor.RED + "This block is on the blacklist");
								}
							}
						} else {
							// Blacklist disabled
							Block clicked = event.getClickedBlock();
							clicked.setType(block);
						} // End of blacklist if
					} // End of right-click condition
				}
			} else {
				// Value of tool is null
				if(action == Action.RIGHT_CLICK_BLOCK) {
					if(Config.getBlacklistEnabled()) {
						// Blacklist enabled
						if(!Config.getBlacklist().contains(block.toString())) {
							// Is not on the blacklist
							Block clicked = event.getClickedBlock();
							clicked.setType(block);
							
						} else {
							// Is on the blacklist
							if(player.hasPermission("replacer.blacklist.ignore") || player.hasPermission("replacer.blacklist.*") || player.hasPermission("replacer.*")) {
								// has permission
								Block clicked = event.getClickedBlock();
								clicked.setType(block);
							} else {
								// No permission
								player.sendMessage(ChatColor.RED + "This block is on the blacklist");
							}
						}
					} else {
						// Blacklist disabled
						
						Block clicked = event.getClickedBlock();
						clicked.setType(block);
					} // End of blacklist if
				}
			}
		}
	}
}
