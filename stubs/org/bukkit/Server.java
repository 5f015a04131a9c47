// Stand-in for a Bukkit server: loads one plug-in and plays console lines on it.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.server.TabCompleteEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final World world = new World();
	final Map<String, Player> players = new HashMap<>();
	final CommandSender console = () -> "console";
	private final PluginManager pluginManager = new PluginManager();
	private Map<String, ?> commands;
	private JavaPlugin plugin;

	public Server() {
		// Each new Server replaces the static one, unlike Bukkit.setServer, which refuses a second
		// server.
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.enable(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }), new File("plugins"));
		server.play(new BufferedReader(new InputStreamReader(System.in)));
		server.plugin.setEnabled(false);
		System.exit(0);
	}

	public JavaPlugin enable(ClassLoader loader, File pluginsFolder) throws Exception {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		commands = (Map<String, ?>) description.get("commands");
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		plugin.setEnabled(true);
		return plugin;
	}

	public void play(BufferedReader in) throws Exception {
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			String[] words = line.split(" ", 3);
			CommandSender sender = words[0].equals("console") ? console : players.computeIfAbsent(words[0], name -> new Player(name, new Location(world, 0, 64, 0)));
			try {
				// The result of onCommand is dropped, unlike Bukkit, which shows the command's
				// usage when it is false.
				String label = words[1].substring(1);
				if (words[1].equals("pickup"))
					((Player) sender).setItemInHand(world.items.remove(world.items.size() - 1));
				else if (words[1].equals("click")) {
					String[] xyz = words[2].split(" ");
					pluginManager.callEvent(new PlayerInteractEvent((Player) sender, Action.RIGHT_CLICK_BLOCK, ((Player) sender).getItemInHand(), new Block(Integer.parseInt(xyz[0]), Integer.parseInt(xyz[1]), Integer.parseInt(xyz[2]))));
				} else if (words[1].equals("tab")) {
					TabCompleteEvent event = new TabCompleteEvent(words[2], new ArrayList<>());
					pluginManager.callEvent(event);
					System.out.println("completions: " + event.getCompletions());
				} else if (words[1].startsWith("/") && commands.containsKey(label))
					plugin.onCommand(sender, new Command(label), label, words.length > 2 ? words[2].split(" ") : new String[0]);
				else
					System.out.println("Unknown command");
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}
}
