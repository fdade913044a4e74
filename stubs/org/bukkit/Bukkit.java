// Stand-in for the Minecraft server: enables the plug-in that plugin.yml names, then reads chat
// lines from standard input, "Name perm.one perm.two: message".
package org.bukkit;

import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {
	
	static ConsoleCommandSender console;
	static PluginManager pluginManager;
	public static Map<String, CraftPlayer> players;
	
	public static ConsoleCommandSender getConsoleSender() {
		return console;
	}
	
	public static PluginManager getPluginManager() {
		return pluginManager;
	}
	
	public static void main(String[] args) throws Exception {
		start();
		for(Scanner in = new Scanner(System.in, "UTF-8"); in.hasNextLine();) {
			String line = in.nextLine();
			if(line.contains(":")) {
				chat(line);
			}
		}
	}
	
	public static void start() throws Exception {
		console = new ConsoleCommandSender();
		pluginManager = new PluginManager();
		players = new LinkedHashMap<>();
		String main = org.bspfsystems.yamlconfiguration.file.YamlConfiguration.loadConfiguration(
				new InputStreamReader(Bukkit.class.getResourceAsStream("/plugin.yml"))).getString("main");
		((JavaPlugin) Class.forName(main).newInstance()).onEnable();
	}
	
	public static void chat(String line) {
		int colon = line.indexOf(':');
		List<String> words = Arrays.asList(line.substring(0, colon).trim().split(" +"));
		CraftPlayer p = players.computeIfAbsent(words.get(0), CraftPlayer::new);
		p.permissions.addAll(words.subList(1, words.size()));
		// Here the event fires on the calling thread with every known player as recipient; the
		// real server mostly fires it asynchronously.
		AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(p, line.substring(colon + 1).trim(), new LinkedHashSet<Player>(players.values()));
		pluginManager.callEvent(e);
		if(!e.isCancelled()) {
			for(Player to : e.getRecipients()) {
				to.spigot().sendMessage(new TextComponent("<" + p.getName() + "> " + e.getMessage()));
			}
		}
	}
	
}
