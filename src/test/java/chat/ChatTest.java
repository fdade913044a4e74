/*
 * Runs the plug-in end to end inside the test JVM. Each test writes or removes config.yml, clears
 * the cached configuration and starts Bukkit, which enables the plug-in. It then feeds chat lines
 * and compares what each player and the console received.
 */
package chat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import chat.config.Configurations;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

class ChatTest {
	
	/**
	 * Must match the path in Configurations.CONFIG, or the tests write a file the plug-in never
	 * reads.
	 */
	static final Path CONFIG = Paths.get("plugins/Chat/config.yml"), TWO_RANKS = Paths.get("src/test/resources/two-ranks.yml");
	
	/** Starts a new server on the given config.yml, or on none; a new server reads it again. */
	static void start(String yml) throws Exception {
		// Deleting first makes start(null) begin with no file, so every default gets written.
		Files.deleteIfExists(CONFIG);
		if(yml != null) {
			Files.createDirectories(CONFIG.getParent());
			Files.write(CONFIG, yml.getBytes(StandardCharsets.UTF_8));
		}
		// Enum constants live for the whole JVM, so without clearing this field getConfig would
		// hand back the configuration loaded by an earlier test.
		Field config = Configurations.class.getDeclaredField("config");
		config.setAccessible(true);
		config.set(Configurations.CONFIG, null);
		Bukkit.start();
	}
	
	/** What the player receives from this chat line alone. */
	static List<String> chat(String line, String player) {
		// Players persist within one server and keep every permission they were given, so only the
		// logs are cleared. The returned list is live and is emptied by the next call.
		Bukkit.players.values().forEach(p -> p.received.clear());
		Bukkit.getConsoleSender().received.clear();
		Bukkit.chat(line);
		return Bukkit.players.get(player).received;
	}
	
	static String read(Path path) throws Exception {
		return new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
	}
	
	@Test
	void startWritesEveryDefaultAndKeepsTheFile() throws Exception {
		start(null);
		String yml = read(CONFIG);
		for(String line : new String[]{"Ranks:\n- default\n", "permission: default", "priority: 0", "canUseColorCodes: false",
				"canUseSyntaxes: false", "maxUppercaseChars: 10", "suggest: say Hi :D", "subtitle: none"}) {
			assertTrue(yml.contains(line), line);
		}
		
		// Raising the priority and changing a default value, then restarting, must leave the file
		// byte for byte as written: user values win over defaults.
		yml = yml.replace("priority: 0", "priority: 3").replace("say Hi :D", "help");
		start(yml);
		assertEquals(yml, read(CONFIG));
	}
	
	@Test
	void chatReachesEveryPlayerAndTheConsoleThroughTheRank() throws Exception {
		start(read(TWO_RANKS));
		// Alice chats first so that she exists and is among the recipients of Bob's line.
		chat("Alice: hi", "Alice");
		List<String> expected = Arrays.asList(
				"chat {\"extra\":[{\"clickEvent\":{\"action\":\"suggest_command\",\"value\":\"/msg Bob \"},"
						+ "\"hoverEvent\":{\"action\":\"show_text\",\"value\":[{\"text\":\"Bob\\nis VIP\"}]},\"text\":\"§6[VIP] \"},"
						+ "{\"clickEvent\":{\"action\":\"suggest_command\",\"value\":\"/say Hi :D\"},"
						+ "\"text\":\"Bob: §aHi Bob $1 \\\\o/\"}],\"text\":\"\"}",
				"sound ENTITY_PLAYER_LEVELUP 1.0 2.0",
				"effect HEART at Bob",
				"title §6Bob",
				"subtitle §aHi Bob $1 \\o/");
		// The $1 and the backslash must come through literally, and Alice and Bob receive the same
		// lines.
		assertEquals(expected, chat("Bob chat.low chat.vip: &aHi %name% $1 \\o/", "Alice"));
		assertEquals(expected, Bukkit.players.get("Bob").received);
		assertEquals(Arrays.asList("§6[VIP] Bob: §aHi Bob $1 \\o/"), Bukkit.getConsoleSender().received);
	}
	
	@Test
	void rankRulesActOnTheMessage() throws Exception {
		start(read(TWO_RANKS));
		// the default rank has neither colour codes nor syntaxes
		assertEquals("actionbar §7Alice§8:§f &aHi %name% $1 \\o/", chat("Alice: &aHi %name% $1 \\o/", "Alice").get(1));
		assertEquals("actionbar §7Alice§8:§f ABCDEFGHIJ k", chat("Alice: ABCDEFGHIJ k", "Alice").get(1));
		assertEquals("actionbar §7Alice§8:§f abcdefghij k", chat("Alice: ABCDEFGHIJ K", "Alice").get(1));
	}
	
	@Test
	void playerOutsideEveryRankChatsPlainly() throws Exception {
		start("Ranks: [vip]\nRank:\n  vip:\n    permission: chat.vip\n");
		assertEquals(Arrays.asList("chat {\"text\":\"\\u003cAlice\\u003e hi\"}"), chat("Alice: hi", "Alice"));
		assertEquals(Collections.emptyList(), Bukkit.getConsoleSender().received);
	}
	
}
