/*
 * Drives the plug-in through the stub server: each test gets a fresh Server and a temporary
 * plugins folder, then runs scripted lines through play, which returns everything printed
 * meanwhile. A line names its sender, console or a player, then a slash command, pickup (take the
 * latest drop into the hand), click x y z, or tab with a buffer. Tests check that output, the id
 * list that ids reads, files under the plugins folder and posts to a local HTTP server.
 */
package vb.$keydupe;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

class PluginMainTest {
	File plugins;
	Server server = new Server();
	JavaPlugin plugin;

	PluginMainTest(@TempDir File plugins) throws Exception {
		// Must precede enable, because the bStats metrics started there refuse unrelocated classes
		// unless this is "false".
		System.setProperty("bstats.relocatecheck", "false");
		this.plugins = plugins;
		plugin = server.enable(getClass().getClassLoader(), plugins);
	}

	String play(String... lines) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Drops and sender messages all print to System.out, so swapping it captures a whole
		// script's output.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server.play(new BufferedReader(new StringReader(String.join("\n", lines))));
		System.setOut(console);
		return out.toString("UTF-8");
	}

	List<String> ids() {
		return (List<String>) PluginMain.PERSISTENT_VARIABLES.get("uuid");
	}

	@Test
	void startCopiesConfigCreatesDataAndStartsMetrics() {
		assertTrue(new File(plugins, "KeyDupe/config.yml").exists() && new File(plugins, "KeyDupe/data.yml").exists() && new File(plugins, "bStats/config.yml").exists());
		assertEquals(List.of(), ids());
	}

	@Test
	void stopSavesTheIdsNotUsedUp() throws Exception {
		// Pickup takes the latest drop, so Steve spends the second key; only the first id should
		// be saved.
		play("Alex /dupe give 106420 Alex", "Alex /dupe give 106420 Alex", "Steve pickup", "Steve click 10 64 20");
		plugin.setEnabled(false);
		assertEquals("uuid: [" + ids().get(0) + "]\n", Files.readString(new File(plugins, "KeyDupe/data.yml").toPath()));
	}

	@Test
	void codeDropsTheCodeGiver() throws Exception {
		assertEquals("dropped STICK {name=\u00a7eCode giver, lore=[right-click on crate to get code, to use in config], tags={}}\n", play("Steve /code"));
	}

	@Test
	void onlyTheCodeGiverTellsBlockCodes() throws Exception {
		// A code joins the block coordinates, writing a minus as a: 10 64 20 gives 106420, and -3
		// 64 -20 gives a364a20.
		assertTrue(play("Steve /code", "Steve pickup", "Steve click 10 64 20", "Steve click -3 64 -20").endsWith("[Steve] code: 106420\n[console] code: 106420\n[Steve] code: a364a20\n[console] code: a364a20\n"));
	}

	@Test
	void dupeGiveDropsATaggedKeyOrAnswersItsUsage() throws Exception {
		String out = play("Alex /dupe give 106420 Alex");
		assertEquals("dropped TRIPWIRE_HOOK {name=\u00a76Crate key, lore=[\u00a77Right-click the crate], tags={keydupe:item.player=Alex, keydupe:item.uuid=" + ids().get(0) + "}}\n", out);
		assertEquals("[console] /dupe give <key> <player>\n", play("console /dupe give 106420"));
	}

	@Test
	void keyIsUsedUpThenItsDuperIsPostedWhenTheWebhookIsOn() throws Exception {
		List<String> bodies = new ArrayList<>();
		// Port 0 lets the system pick a free port, which is read back for the url.
		HttpServer receiver = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		receiver.createContext("/", exchange -> {
			bodies.add(new String(exchange.getRequestBody().readAllBytes()));
			exchange.sendResponseHeaders(204, -1);
		});
		receiver.start();
		String url = "http://localhost:" + receiver.getAddress().getPort() + "/";
		plugin.getConfig().set("dupe.url", url);
		play("Alex /dupe give 106420 Alex", "Steve pickup");
		// Alex holds nothing and Steve's first click spends the id, so both clicks stay silent.
		assertEquals("", play("Alex click 10 64 20", "Steve click 10 64 20"));
		// With the id spent, the same key now counts as a dupe.
		assertEquals("[console] duper Steve\n", play("Steve click 10 64 20"));
		// Only clicks after this post, so exactly one body is expected, carrying the same url.
		plugin.getConfig().set("dupe.webhook", true);
		play("Steve click 10 64 20");
		receiver.stop(0);
		assertEquals(List.of("{\"username\":\"Steve\",\"embeds\":[{\"title\":\"A Duper Found\",\"description\":\"Steve used a duped key of Alex\",\"url\":\"" + url + "\",\"color\":16711680}]}"), bodies);
	}

	@Test
	void keyCheckIgnoresOtherCratesWorldsNamesAndUntaggedItems() throws Exception {
		// Clicks another crate, then the right crate with a wrong world, then with a name that
		// matches the code giver instead of the key.
		play("Alex /dupe give 106420 Alex", "Steve pickup", "Steve click 1 64 20");
		plugin.getConfig().set("dupe.106420.world", "nether");
		play("Steve click 10 64 20");
		plugin.getConfig().set("dupe.106420.world", "world");
		plugin.getConfig().set("dupe.106420.name", "&eCode giver");
		play("Steve click 10 64 20");
		// One id left means none of those clicks spent the key.
		assertEquals(1, ids().size());
		// The untagged code giver must not count as a dupe, even with a matching name.
		assertFalse(play("Steve /code", "Steve pickup", "Steve click 10 64 20").contains("duper"));
	}

	@Test
	void tabCompletesGiveThenCrateCodes() throws Exception {
		assertEquals("completions: [give]\ncompletions: [106420]\n", play("Steve tab /dupe ", "Steve tab /dupe give "));
	}
}
