// Stand-in for Bukkit's CommandSender: the console or a player; each message is printed with its receiver's name.
package org.bukkit.command;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

public class CommandSender {
	public final Set<String> permissions = new HashSet<String>();
	private final String name;
	private final Consumer<String> out;

	public CommandSender(String name, Consumer<String> out) {
		this.name = name;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	/**
	 * Unlike Bukkit, ops and plugin.yml defaults grant nothing here.
	 */
	public boolean hasPermission(String node) {
		return permissions.contains(node);
	}

	public void sendMessage(String message) {
		out.accept(name + ": " + message);
	}
}
