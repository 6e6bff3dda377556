// Stand-in for Bukkit's Player: a sender with an item in hand (AIR when the hand is empty).
package org.bukkit.entity;

import java.util.function.Consumer;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender {
	public ItemStack hand = new ItemStack(Material.AIR);

	public Player(String name, Consumer<String> out) {
		super(name, out);
	}

	public ItemStack getItemInHand() {
		return hand;
	}
}
