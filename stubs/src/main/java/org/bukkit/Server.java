// Stand-in for a Bukkit server: loads one plugin jar by its plugin.yml, enables it, and reads lines on
// standard input that run commands as players or the console, give permissions, put items in hand and
// click blocks. Every message is printed with its receiver's name.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit's Server, an interface the platform implements, this is a class that loads one
 * plugin from its plugin.yml, maps every listed command to the plugin, and runs text lines as
 * commands, permissions, held items and clicks.
 */
public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final StringBuilder printed = new StringBuilder();
	private final CommandSender console = new CommandSender("console", this::print);
	private JavaPlugin plugin;

	/** java -jar bukkit-stand-in.jar PLUGIN.jar: the plugin's data folder is plugins/NAME/. */
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }), new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.run(line);
		}
		server.plugin.onDisable();
	}

	/** Creates the main class named by the loader's plugin.yml and enables it. */
	public void load(ClassLoader loader, File pluginsFolder) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader)
				.getDeclaredConstructor().newInstance();
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) name, new PluginCommand(plugin));
		}
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	/** Handles one input line and returns what it printed. */
	public String run(String line) {
		int start = printed.length();
		String[] words = line.trim().split("\\s+");
		try {
			if (words.length >= 2 && words[1].startsWith("/")) {
				CommandSender sender = words[0].equals("console") ? console : player(words[0]);
				String label = words[1].substring(1);
				PluginCommand command = commands.get(label.toLowerCase());
				if (command == null) {
					print("Unknown command: " + label);
				} else {
					// The executor's result is ignored here, whereas Bukkit sends the plugin.yml
					// usage text to the sender when onCommand returns false.
					command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 2, words.length));
				}
			} else if (words.length == 3 && words[0].equals("perm")) {
				player(words[1]).permissions.add(words[2]);
			} else if (words.length == 3 && words[0].equals("hold")) {
				player(words[1]).hand = new ItemStack(Material.valueOf(words[2].toUpperCase()));
			} else if (words.length == 4 && words[0].equals("click")) {
				Block block = new Block(Material.valueOf(words[3].toUpperCase()));
				pluginManager.callEvent(new PlayerInteractEvent(player(words[1]), Action.valueOf(words[2].toUpperCase()), block));
				print("block is now " + block.getType());
			} else {
				print("Unknown input: " + line);
			}
		} catch (IllegalArgumentException e) {
			print("Unknown name: " + e.getMessage());
		}
		return printed.substring(start);
	}

	private Player player(String name) {
		return players.computeIfAbsent(name, n -> new Player(n, this::print));
	}

	private void print(String text) {
		System.out.println(text);
		printed.append(text).append('\n');
	}
}
