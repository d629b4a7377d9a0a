/*
 * Drives the plug-in end to end through StandInServer. Each test builds a new server over the
 * compiled classes and a fresh temporary folder, types join, quit, command and stop lines, then
 * reads the messages each sender collected. Results are checked as exact text, colour codes and
 * tag prefix included, so changing the bundled config.yml or the message format changes what these
 * tests expect. Stop runs after every test, and the stop test shows that it clears the plug-in's
 * static messages and instance.
 */
package net.lanviren.plugins.SlapAndHug;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.StandInServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * <b>SlapAndHugTest</b>
 * 
 * <p>Each test starts the plug-in on the stand-in server, as the host loads its jar,
 * and types lines as players and the console would.</p>
 *
 */
class SlapAndHugTest {
	/**
	 * Every message the plug-in sends in these tests starts with this prefix, colour codes
	 * included.
	 */
	private static final String TAG = "§8[§dSlapAndHug§8] ";
	
	/**
	 * Each test gets a new empty folder, so the plug-in always writes its default config.yml
	 * afresh at start.
	 */
	@TempDir
	File dir;
	StandInServer server;
	
	@BeforeEach
	void start() throws Exception {
		// target/classes holds what the jar packs
		server = new StandInServer(new File("target/classes"), dir);
	}
	
	@AfterEach
	void stop() {
		// Disables the plug-in, which clears its static state before the next test builds a new
		// server.
		server.type("stop");
	}
	
	private List<String> received(String name) {
		// Throws for a name that is not online, so ask only for players who joined and have not
		// quit, or for CONSOLE.
		return server.sender(name).received;
	}
	
	private Path config() {
		return dir.toPath().resolve("plugins/SlapAndHug/config.yml");
	}
	
	//--------//
	// PLUGIN //
	//--------//
	@Test
	void startWritesTheDefaultConfigAndRegistersTheFiveCommands() {
		assertTrue(Files.isRegularFile(config()));
		for(String label : List.of("kiss", "hug", "slap", "slapandhug", "SAH")) {
			server.type("/" + label);
		}
		List<String> console = received("CONSOLE");
		// Typed at the console, each action command answers with its own usage, since it needs a
		// player sender.
		assertEquals(List.of(TAG + "§cUsage: /kiss <player>", TAG + "§aUsage: /hug <player>", TAG + "§4Usage: /slap <player>"),
				console.subList(0, 3));
		// then the help once for each of the two master labels
		assertEquals(3 + 2 * 17, console.size());
	}
	
	@Test
	void helpShowsVersionAuthorsAndUsagesToPlayersAndTheConsole() {
		server.type("join Ann");
		server.type("Ann /sah");
		server.type("/slapandhug");
		for(String name : List.of("Ann", "CONSOLE")) {
			List<String> help = received(name);
			// Seventeen lines each: Ann got the help once through /sah, and the console once
			// through /slapandhug.
			assertEquals(17, help.size());
			assertTrue(help.contains("§2§l» §a§oVersion 1.0"));
			assertTrue(help.contains("§2§l» §a§oCreated by [Lanviren]"));
			assertTrue(help.contains("§2§l» " + TAG + "§aUsage: /hug <player>"));
		}
	}
	
	@Test
	void reloadReadsTheEditedFileForPermittedSendersOnly() throws Exception {
		// New markers that are regex metacharacters, and a code between them
		Files.writeString(config(), Files.readString(config()).replace("Configuration reloaded", "Settings reread [9829]")
				.replaceAll("Start: .*", "Start: '['").replaceAll("End: .*", "End: ']'"));
		// Any one of "*", "SlapAndHug.*" or the action's own node permits; another action's node does not.
		for(String player : List.of("Any *", "All SlapAndHug.*", "Own SlapAndHug.Config", "None SlapAndHug.Kiss")) {
			server.type("join " + player);
			// The first word of each entry is the player's name, and the rest is the node that
			// player holds.
			server.type(player.split(" ")[0] + " /sah reload");
		}
		server.type("/sah reload");
		for(String name : List.of("Any", "All", "Own", "CONSOLE")) {
			// Passing needs the new markers to be matched as plain text; read as a pattern, a lone
			// [ would not even compile.
			assertEquals(List.of(TAG + "§aSettings reread ♥ by " + name + "."), received(name));
		}
		// The refusal text is the one the actions use, and reload has no target to put in its
		// placeholder.
		assertEquals(List.of(TAG + "§cNone, you may not do that to {TARGETPLAYER}."), received("None"));
	}
	
	@Test
	void stopKeepsEditsMadeWhileRunningAndClearsTheMessages() throws Exception {
		Files.writeString(config(), Files.readString(config()).replace("kisses", "smooches"));
		server.type("stop");
		// The file still holds the marked code as it was typed, so stop did not write compiled
		// text back over it.
		assertTrue(Files.readString(config()).contains("Broadcast: '&c{PLAYER} smooches {TARGETPLAYER} <10084>'"));
		assertNull(Messages.kissBroadcast);
		assertNull(SlapAndHug.getInstance());
	}
	
	@Test
	void compileTurnsMarkedCodesIntoCharactersAndAmpersandsIntoColourCodes() {
		// <65> becomes its character and &a becomes §a, while the bare 65 and the non-numeric <x>
		// stay as typed.
		assertEquals("§aHi A, 65 <x>", API.compileASCIICharacter("&aHi <65>, 65 <x>"));
	}
	
	//-----------------//
	// KISS, HUG, SLAP //
	//-----------------//
	@ParameterizedTest
	@CsvSource({"kiss, SlapAndHug.Kiss, §cAnn kisses Bob ❤", "hug, SlapAndHug.Hug, §aAnn hugs Bob ♥", "slap, SlapAndHug.Slap, §4Ann slaps Bob ✋"})
	void actionIsBroadcastToEveryOnlinePlayerAndTheConsole(String command, String node, String text) {
		server.type("join Ann " + node);
		// Bob holds no node at all, yet still receives the broadcast.
		server.type("join Bob");
		server.type("Ann /" + command + " Bob");
		for(String name : List.of("Ann", "Bob", "CONSOLE")) {
			assertEquals(List.of(TAG + text), received(name));
		}
	}
	
	@Test
	void anOfflineOrUnknownTargetIsToldToTheSenderAlone() {
		server.type("join Ann *");
		server.type("join Bob");
		// Quitting removes Bob from the online map, so his name now gives a new offline player,
		// just as Zed's does, who never joined.
		server.type("quit Bob");
		server.type("Ann /hug Bob");
		server.type("Ann /slap Zed");
		assertEquals(List.of(TAG + "§cAnn, Bob is not online.", TAG + "§cAnn, Zed is not online."), received("Ann"));
		// Nothing was broadcast, so the console saw nothing.
		assertEquals(List.of(), received("CONSOLE"));
	}
	
	@Test
	void noPermissionIsToldToTheSenderAloneEvenForAnOfflineTarget() {
		server.type("join Ann SlapAndHug.Hug");
		server.type("join Cat");
		server.type("Ann /kiss Cat");
		// Permission is checked before the target is: Zed never joined, yet Cat gets the refusal
		// rather than the offline text.
		server.type("Cat /slap Zed");
		assertEquals(List.of(TAG + "§cAnn, you may not do that to Cat."), received("Ann"));
		assertEquals(List.of(TAG + "§cCat, you may not do that to Zed."), received("Cat"));
		assertEquals(List.of(), received("CONSOLE"));
	}
	
	@Test
	void aMissingNameOrTheConsoleGetsTheUsageAlone() {
		server.type("join Ann *");
		server.type("Ann /kiss");
		// Two names give the usage as well, and no hug reaches Bob.
		server.type("Ann /hug Bob Cat");
		server.type("/slap Ann");
		assertEquals(List.of(TAG + "§cUsage: /kiss <player>", TAG + "§aUsage: /hug <player>"), received("Ann"));
		assertEquals(List.of(TAG + "§4Usage: /slap <player>"), received("CONSOLE"));
	}
}
