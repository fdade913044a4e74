package chat.syntax;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;

public class SyntaxParser {
	
	/**
	 * Fills %name% with the player's name and turns & colour codes into § codes.
	 */
	public static String parse(String text, Player p) {
		// The name goes in first, so any & code in it is translated too.
		return ChatColor.translateAlternateColorCodes('&', text.replace("%name%", p.getName()));
	}
	
}
