/*
 * Drives the plugin through the test server's text input: each test grants a player permissions,
 * runs /replacer, holds items and clicks blocks, then checks the printed replies and the block's
 * final material. Server.run returns only the lines printed by that one call, so each assertion
 * sees just its own step's output.
 */
package me.dalbevik;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test loads the plugin by its plugin.yml into the stand-in server, as the start does.
 * users, replace and tool are static, so every test has its own player names.
 */
class ReplacerTest {
	/**
	 * JUnit gives each test a new empty folder, so the config.yml that enablesFromPluginYml checks
	 * is created by that test's own enable, unless a test writes one first.
	 */
	@TempDir
	File plugins;
	final Server server = new Server();

	Server enable() throws Exception {
		// The test's own class loader serves plugin.yml and config.yml from the build's resources,
		// with no jar involved.
		server.load(getClass().getClassLoader(), plugins);
		return server;
	}

	Server enableWithBlacklistOff() throws Exception {
		File folder = new File(plugins, "DalbeVik");
		folder.mkdirs();
		// Written before loading, so the plugin reads this file with the blacklist switched off
		// while BEDROCK and TNT are still listed.
		Files.writeString(new File(folder, "config.yml").toPath(), "blacklist-enabled: false\nblacklist: [BEDROCK, TNT]\n");
		return enable();
	}

	@Test
	void enablesFromPluginYml() throws Exception {
		// Without replacer.use the command is refused, as kim shows in refusals.
		enable().run("perm ann replacer.use");
		assertTrue(new File(plugins, "DalbeVik/config.yml").isFile());
		assertTrue(server.run("ann /replacer").contains("Usage: /replacer <block> [tool]"));
	}

	@Test
	void blockReplacesOnRightClick() throws Exception {
		enable().run("perm ben replacer.use");
		assertTrue(server.run("ben /replacer stone").contains("Is now enabled"));
		// A left click leaves the block as DIRT; only the right click turns it into the chosen
		// STONE.
		assertTrue(server.run("click ben LEFT_CLICK_BLOCK dirt").contains("block is now DIRT"));
		assertTrue(server.run("click ben RIGHT_CLICK_BLOCK dirt").contains("block is now STONE"));
	}

	@Test
	void toolMustBeHeld() throws Exception {
		enable().run("perm cat replacer.use");
		assertTrue(server.run("cat /replacer stone stick").contains("Use STICK to turn blocks into STONE"));
		// An empty hand counts as AIR, not STICK, so nothing changes until the stick is held.
		assertTrue(server.run("click cat RIGHT_CLICK_BLOCK dirt").contains("block is now DIRT"));
		server.run("hold cat stick");
		assertTrue(server.run("click cat RIGHT_CLICK_BLOCK dirt").contains("block is now STONE"));
	}

	@Test
	void deleteTurnsBlocksIntoAir() throws Exception {
		enable().run("perm dan replacer.use");
		// del selects AIR as the replacement.
		server.run("dan /replacer del");
		assertTrue(server.run("click dan RIGHT_CLICK_BLOCK dirt").contains("block is now AIR"));
	}

	@Test
	void helpPage() throws Exception {
		enable().run("perm eve replacer.use");
		assertTrue(server.run("eve /replacer help").contains("eve: \u00a76----= [DalbeVik] Help =----"));
	}

	@Test
	void noArgumentsSwitchesOff() throws Exception {
		enable().run("perm fay replacer.use");
		server.run("fay /replacer stone");
		String out = server.run("fay /replacer");
		// Turning off also prints the usage, and the next click leaves DIRT untouched.
		assertTrue(out.contains("Is now disabled") && out.contains("Usage: /replacer <block> [tool]"));
		assertTrue(server.run("click fay RIGHT_CLICK_BLOCK dirt").contains("block is now DIRT"));
	}

	@Test
	void blacklistRefusesUnlessIgnored() throws Exception {
		enable().run("perm gus replacer.use");
		server.run("perm hal replacer.use");
		server.run("perm hal replacer.blacklist.ignore");
		// ida holds only the literal node replacer.*, and the stub's hasPermission is an exact set
		// lookup, so ida's success shows the plugin accepts that node in place of replacer.use.
		server.run("perm ida replacer.*");
		assertTrue(server.run("gus /replacer bedrock").contains("This block is on the blacklist"));
		assertTrue(server.run("hal /replacer bedrock").contains("Is now enabled"));
		assertTrue(server.run("ida /replacer tnt stick").contains("Use STICK to turn blocks into TNT"));
	}

	@Test
	void refusals() throws Exception {
		enable().run("perm jan replacer.use");
		// console is the stub's sender that is not a player.
		assertTrue(server.run("console /replacer stone").contains("console: \u00a7cPlayers command only"));
		assertTrue(server.run("kim /replacer stone").contains("You dont have permission!"));
		// Each line is a separate refusal: an unknown block name, an item as the block, a block as
		// the tool, and an unknown tool name.
		assertTrue(server.run("jan /replacer xyz").contains("xyz does not exist."));
		assertTrue(server.run("jan /replacer stick").contains("STICK is not a block"));
		assertTrue(server.run("jan /replacer stone dirt").contains("DIRT cannot be used for this action, it can't be a block"));
		assertTrue(server.run("jan /replacer stone xyz").contains("xyz does not exist"));
		// None of the refused commands set a replacement, so jan's click must not give STONE.
		assertFalse(server.run("click jan RIGHT_CLICK_BLOCK dirt").contains("block is now STONE"));
	}

	@Test
	void blacklistOffAllowsAnyBlockAndKeepsTheTool() throws Exception {
		enableWithBlacklistOff().run("perm lou replacer.use");
		// With no tool given, the reply names the right mouse button instead of an item.
		assertTrue(server.run("lou /replacer bedrock").contains("Use the right mouse button to turn blocks into BEDROCK"));
		assertTrue(server.run("lou /replacer stone stick").contains("Use STICK to turn blocks into STONE"));
		// lou never holds the stick, so the empty-hand click leaves DIRT.
		assertTrue(server.run("click lou RIGHT_CLICK_BLOCK dirt").contains("block is now DIRT"));
		server.run("lou /replacer dirt");
		// After /replacer dirt with no tool, the empty-hand right click works again and turns
		// stone into DIRT.
		assertTrue(server.run("click lou RIGHT_CLICK_BLOCK stone").contains("block is now DIRT"));
	}
}
