/*
 * Runs an item-tracking plugin: `/dupe give <key> <player>` builds an item from the config section
 * `dupe.<key>`, tags it with a random id and the player name, records the id in `data.yml`, and
 * drops the item at that player. Right-clicking a block turns its coordinates into a code. With
 * the `/code` stick the code is shown to the player and console. On a listed block, a matching
 * held item's id is removed from the record the first time it is seen; if the id is not on record,
 * the holder is reported to the console and, if enabled, to a Discord webhook. The shared id list
 * lives in `PERSISTENT_VARIABLES` and is written back only in `onDisable`.
 */
package vb.$keydupe;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.server.TabCompleteEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataHolder;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;
import org.bstats.bukkit.Metrics;

import ru.sal4i.sdiscordwebhook.EmbedColor;
import ru.sal4i.sdiscordwebhook.EmbedObject;
import ru.sal4i.sdiscordwebhook.SDiscordWebhook;

public class PluginMain extends JavaPlugin implements Listener {
	private static PluginMain instance;
	/**
	 * Holds the loaded `data.yml`; its `uuid` entry is the list of issued ids that `/dupe` appends
	 * to and block clicks remove from.
	 */
	public static YamlConfiguration PERSISTENT_VARIABLES;

	public void onEnable() {
		// Must be set first because `createResourceFile` and the commands reach the plugin through
		// `getInstance`.
		instance = this;
		getServer().getPluginManager().registerEvents(this, this);
		saveDefaultConfig();
		// Copies the bundled `data.yml` only when none exists yet, so the load below finds a file
		// to read.
		createResourceFile("data.yml");
		PERSISTENT_VARIABLES = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "data.yml"));
		try {
			// Ensures the `uuid` key holds a list before any command or click casts it to `List`.
			if (PERSISTENT_VARIABLES.get("uuid") == null)
				PERSISTENT_VARIABLES.set("uuid",(Object)new ArrayList());
			final int pluginId = 18716;
			new Metrics(getInstance(), pluginId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onDisable() {
		try {
			PluginMain.PERSISTENT_VARIABLES.save(new File(getDataFolder(), "data.yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Both commands assume the sender is an entity; a console sender fails the cast, and the catch
	 * block swallows the error while still returning true.
	 */
	public boolean onCommand(CommandSender commandSender, Command command, String commandLabel,String[] commandArgs) {
		if (command.getName().equalsIgnoreCase("code")) {
			try {
				((Entity) commandSender).getWorld().dropItem(((Entity) commandSender).getLocation(),getNamedItemWithLore(Material.STICK,
								ChatColor.translateAlternateColorCodes('&', "&eCode giver"),new ArrayList(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "right-click on crate to get code"), (ChatColor.translateAlternateColorCodes('&',"to use in config"))))));
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				return true;
			}
		}
		if (command.getName().equalsIgnoreCase("dupe")) { 
			Object itemMeta = null;
			Object key = null;
			Object player = null;
			Object item = null;
			Object lore = null;
			try {
				// Argument 0 is not read, so `/dupe x key player` behaves like `/dupe give key
				// player`.
				key = commandArgs.length>1?commandArgs[1]:null;
				player = commandArgs.length>2?commandArgs[2]:null;
				if (player==null||key==null) {
					commandSender.sendMessage("/dupe give <key> <player>");
					return true;
				}
				lore = new ArrayList();
				// The item's lore, material and name all come from `dupe.<key>`, with `&` colour
				// codes translated; a missing lore list makes the cast loop throw, which ends in
				// the catch block.
				for (Object loreLine : (List) getInstance().getConfig().get("dupe." + String.valueOf(key) + ".lore")) { 
					((List)lore).add((Object) ChatColor.translateAlternateColorCodes('&', String.valueOf(loreLine)));
				}
				item = getNamedItemWithLore(Material.getMaterial(String.valueOf((Object) getInstance().getConfig().get("dupe." + String.valueOf(key) + ".material"))),ChatColor.translateAlternateColorCodes('&',String.valueOf((Object)getInstance().getConfig().get("dupe." + String.valueOf(key) + ".name"))),(List) lore);
				itemMeta = ((ItemStack) item).getItemMeta();
				// Tag the item with a unique id and its owner so copies can be recognised later
				((PersistentDataHolder) itemMeta).getPersistentDataContainer().set(new NamespacedKey(getInstance(),String.valueOf("item.uuid")), PersistentDataType.STRING,UUID.randomUUID().toString());
				((PersistentDataHolder) itemMeta).getPersistentDataContainer().set(new NamespacedKey(getInstance(),String.valueOf("item.player")), PersistentDataType.STRING,String.valueOf(player));
				((ItemStack) item).setItemMeta((ItemMeta)itemMeta);
				((List<String>) PluginMain.PERSISTENT_VARIABLES.get(String.valueOf("uuid"))).add(((PersistentDataHolder) itemMeta).getPersistentDataContainer().get(new NamespacedKey(getInstance(),String.valueOf("item.uuid")), PersistentDataType.STRING));
				((Entity) Bukkit.getPlayer(String.valueOf(player))).getWorld().dropItem(((Entity) Bukkit.getPlayer(String.valueOf(player))).getLocation(), (ItemStack) item);
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				return true;
			}
		}
		return true;
	}

	/**
	 * Both bodies are empty, so calling either has no effect.
	 */
	public static void procedure(String commandPath, List commandArgs) throws Exception {
	}

	public static Object function(String commandPath, List commandArgs) throws Exception {
		return null;
	}

	/**
	 * Returns a `List` unchanged, copies arrays element by element, copies collections, drains
	 * iterators, and wraps any other single value as a one-element list.
	 */
	public static List createList(Object obj) {
		if(obj instanceof List) return(List) obj;
		List list = new ArrayList();
		if(obj.getClass().isArray()) {
			int length = Array.getLength(obj);
			for(int i = 0; i < length; i++) list.add(Array.get(obj, i));
			return list;
		} else if(obj instanceof Collection)list.addAll((Collection)obj); else if(obj instanceof Iterator) {
			((Iterator)obj).forEachRemaining(list::add);
		} else {
			list.add(obj);
		}
		return list;
	}
	public static void createResourceFile(String resourcePath) {
		Path configFile = getInstance().getDataFolder().toPath().resolve(resourcePath);
		if (Files.notExists(configFile)) {
			// The resource is read from the jar root, so `data.yml` resolves to `/data.yml`.
			InputStream inputStream = PluginMain.class.getResourceAsStream(String.valueOf(new StringBuilder("/").append(resourcePath).toString()));
			try {
				try {
					Files.createDirectories(configFile.getParent());
					Files.copy(inputStream, configFile);
				} finally {
					if (inputStream != null)
						inputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static PluginMain getInstance() {
		return instance;
	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerInteract(PlayerInteractEvent event) throws Exception {
		Object x=null,z=null,y=null;
		String code=null;
		SDiscordWebhook webhook=null;
		if((checkEquals(event.getAction(), Action.RIGHT_CLICK_BLOCK))) {
			// Only right-clicks on blocks are handled, so `getClickedBlock` is non-null here.
			x=event.getClickedBlock().getX();
			y=event.getClickedBlock().getY();
			z=event.getClickedBlock().getZ();
			// The block's coordinates joined together, with minus signs replaced, form its code
			code=String.valueOf(x) + String.valueOf(y) + String.valueOf(z);
			// For example, a block at (-12, 64, 5) gives "-12645", which becomes "a12645". The
			// result serves both as an entry in `dupe.cords` and as the config key under `dupe.`.
			code=code.replace("-","a");
			// The held item is compared with a freshly built Code giver stick through
			// `ItemStack.equals`, so its name, lore and material must match exactly.
			if(checkEquals(event.getItem(),
			getNamedItemWithLore(Material.STICK,ChatColor.translateAlternateColorCodes('&', "&eCode giver"),new ArrayList(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "right-click on crate to get code"), (ChatColor.translateAlternateColorCodes('&',"to use in config")))))))
			{
				event.getPlayer().sendMessage("code: " + code);
				Bukkit.getConsoleSender().sendMessage("code: " + code);
			}
			// All of these must hold: the code is listed in `dupe.cords`; the display name equals
			// `dupe.<code>.name`; the world's `toString` contains `dupe.<code>.world`; and the
			// item carries an id tag. Untagged items are ignored.
			if(checkEquals(((List)getInstance().getConfig().get("dupe.cords")).contains(code),true)&&event.getItem()!=null&&checkEquals(event.getPlayer().getItemInHand().getItemMeta().getDisplayName(),ChatColor.translateAlternateColorCodes('&',String.valueOf(getInstance().getConfig().get("dupe."+code+".name"))))&&String.valueOf(event.getPlayer().getWorld()).contains("CraftWorld{name="+getInstance().getConfig().get("dupe."+code+".world")+"}")&&event.getItem().getItemMeta().getPersistentDataContainer().get(new NamespacedKey(getInstance(),"item.uuid"), PersistentDataType.STRING)!=null) {
				// A registered id is used up; an unknown id means the item was duplicated
				if(((List<String>) PERSISTENT_VARIABLES.get("uuid")).contains(event.getItem().getItemMeta().getPersistentDataContainer().get(new NamespacedKey(getInstance(),"item.uuid"), PersistentDataType.STRING))) {
					((List<String>) PERSISTENT_VARIABLES.get("uuid")).remove(event.getPlayer().getItemInHand().getItemMeta().getPersistentDataContainer().get(new NamespacedKey(getInstance(),"item.uuid"), PersistentDataType.STRING));
				}
				else
				{
					Bukkit.getConsoleSender().sendMessage("duper " + event.getPlayer().getName());
					// `dupe.url` is both the webhook address and the link in the embed. A message
					// is sent only when `dupe.webhook` is true.
					webhook = new SDiscordWebhook(String.valueOf(getInstance().getConfig().get("dupe.url")));
					if(checkEquals(getInstance().getConfig().get("dupe.webhook"), true))
					{
						webhook.setUsername(event.getPlayer().getName());
						// `%player%` becomes the clicker's name, and `%player1%` becomes the
						// player name stored on the item by `/dupe`.
						webhook.addEmbed(new EmbedObject("A Duper Found",String.valueOf(getInstance().getConfig().get("dupe.message.discord")).replace("%player%", event.getPlayer().getName()).replace("%player1%", String.valueOf(event.getItem().getItemMeta().getPersistentDataContainer().get(new NamespacedKey(getInstance(),"item.player"), PersistentDataType.STRING))),String.valueOf(getInstance().getConfig().get("dupe.url")),EmbedColor.RED,null));
						webhook.execute();
					}
				}
			}
		}
	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void onTabComplete(TabCompleteEvent event) throws Exception {
		// Completions are replaced only when the buffer exactly matches one of these two prefixes.
		if (checkEquals(event.getBuffer(), "/dupe ")) {
			event.setCompletions(new ArrayList(Arrays.asList("give")));
		}
		if (checkEquals(event.getBuffer(), "/dupe give ")) {
			// Suggests the configured block codes, which are the same strings used as keys for
			// `/dupe give`.
			event.setCompletions((List)getInstance().getConfig().get("dupe.cords"));
		}
	}
		public static ItemStack getNamedItemWithLore(Material material, String name, List<String> lore) {
			ItemStack item = new ItemStack(material);
			ItemMeta itemMeta = item.getItemMeta();
			// Materials without meta, such as air, come back as a bare stack with no name or lore.
			if (itemMeta != null) {
				itemMeta.setDisplayName(name);
				itemMeta.setLore(lore);
				item.setItemMeta(itemMeta);
			}
			return item;
		}
		/**
		 * Returns false if either side is null. Two numbers are compared as doubles, so `Integer`
		 * 1 and `Double` 1.0 are equal; everything else uses `equals`.
		 */
		public static boolean checkEquals(Object obj1, Object obj2) {
			if ((obj1 == null || obj2 == null))return false;
			return((obj1 instanceof Number && obj2 instanceof Number) ? ((Number)obj1).doubleValue() == ((Number)obj2).doubleValue() : obj1.equals(obj2));
		}
}
