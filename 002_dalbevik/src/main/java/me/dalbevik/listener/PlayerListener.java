package me.dalbevik.listener;

import me.dalbevik.main.DalbeVik;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Replaces any right-clicked block with the material stored for the player, but only while that
 * player is in DalbeVik.users.
 */
public class PlayerListener implements Listener {
	@EventHandler(priority = EventPriority.HIGHEST)
	public void playerInteract(PlayerInteractEvent event){
		Action action = event.getAction();
		Player player = event.getPlayer();
		// Players are keyed by name in both users and replace, so the two collections must stay in
		// step.
		if (DalbeVik.users.contains(player.getName())) {
			Material material = DalbeVik.replace.get(player
					.getName());
			if (action == Action.RIGHT_CLICK_BLOCK) {
				Block block = event.getClickedBlock();
				block.setType(material);
			} 
		}
	}
}
