/*
 * Builds one Rank for each name in the config's Ranks list, after adding that rank's default
 * settings, and then listens to chat. For each chat event it picks the highest-priority rank the
 * sender holds and cancels the normal broadcast. It then rewrites the message by that rank's rules
 * and runs the rank's chat action once per recipient and once for the console, with the text under
 * %message%. A sender who holds no rank is left to the server's own chat.
 */
package chat;

import chat.config.Configurations;
import chat.util.ListUtil;
import chat.util.Rank;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	List<Rank> ranks = new ArrayList<>();
	
	@Override
	public void onEnable() {
		FileConfiguration cfg = Configurations.CONFIG.getConfig();
		// Without a Ranks key, getStringList falls back to this default, so a fresh config yields
		// one rank named default.
		cfg.addDefault("Ranks", ListUtil.toStringList("default"));
		for(String name : cfg.getStringList("Ranks")) {
			// Added before the rank's Action saves, so config.yml holds them too.
			cfg.addDefault("Rank." + name + ".permission", "default");
			cfg.addDefault("Rank." + name + ".priority", 0);
			cfg.addDefault("Rank." + name + ".canUseColorCodes", false);
			cfg.addDefault("Rank." + name + ".canUseSyntaxes", false);
			cfg.addDefault("Rank." + name + ".maxUppercaseChars", 10);
			ranks.add(new Rank(name));
		}
		Bukkit.getPluginManager().registerEvents(this, this);
	}
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		// The rank with the highest priority that the player has; with none he chats as usual.
		Rank rank = null;
		for(Rank r : ranks) {
			// The strict > keeps the earlier rank on a tie; a player holding ranks of priority 1
			// and 3 gets the one with 3.
			if(r.hasRank(p) && (rank == null || r.priority > rank.priority)) {
				rank = r;
			}
		}
		if(rank == null) {
			return;
		}
		e.setCancelled(true);
		
		String message = e.getMessage();
		// Counts only ASCII capitals: "ABCDEFGHIJ K" has 11, which is above a limit of 10, so the
		// whole message is lowered; "ABCDEFGHIJ k" has 10 and stays as typed.
		if(message.replaceAll("[^A-Z]", "").length() > rank.maxUppercaseChars) {
			message = message.toLowerCase();
		}
		if(rank.canUseSyntaxes) {
			message = message.replace("%name%", p.getName());
		}
		if(rank.canUseColorCodes) {
			message = ChatColor.translateAlternateColorCodes('&', message);
		}
		
		HashMap<String, String> replacements = new HashMap<>();
		replacements.put("%message%", message);
		// Each recipient gets the action separately with the sender as the other player, and the
		// console gets it once after them.
		for(Player to : e.getRecipients()) {
			rank.chatAction.playAndParseOther(to, p, replacements);
		}
		rank.chatAction.sendConsole(p, replacements);
	}
	
}
