/*
 * Registers configuration defaults under one key prefix and later reads them to deliver a
 * configured message to a player or the console. The constructor runs setup at once, so defaults
 * exist before any play or send call. playAndParseOther builds a chat line from ordered text
 * parts, each with optional hover text and a click suggestion, then adds a sound, an effect, an
 * action-bar line, a title and a subtitle. Text is first resolved by SyntaxParser.parse against a
 * second player, then rewritten by optional regex replacements. sendConsole joins only the raw
 * part values.
 */
package chat.util;

import chat.config.Configurations;
import chat.syntax.SyntaxParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;
import net.minecraft.server.v1_10_R1.IChatBaseComponent;
import net.minecraft.server.v1_10_R1.PacketPlayOutChat;
import net.minecraft.server.v1_10_R1.PacketPlayOutTitle;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Action {
		
	/**
	 * Holds the wrapper, not a snapshot; getConfig is called again on each use, so later config
	 * changes are seen.
	 */
	Configurations cfg;
	/**
	 * cfgSyntax prefixes every key this action reads; defaultMessage is the default for each
	 * part's value and for the action bar.
	 */
	String cfgSyntax, defaultMessage;
	
	public Action(String cfgSyntax, String defaultMessage, Configurations cfg) {
		this.cfg = cfg;
		this.cfgSyntax = cfgSyntax;
		this.defaultMessage = defaultMessage;
		setup();
	}
	
	/**
	 * addDefault supplies values only for keys the file leaves unset, so user settings win.
	 */
	public void setup() {
		
		FileConfiguration cfg = this.cfg.getConfig();
		List<String> parts = new ArrayList<>();
		parts.add("main");
		
		cfg.addDefault(cfgSyntax + ".text.active", true);
		cfg.addDefault(cfgSyntax + ".text.parts", parts);
		
		// The parts list is read after its own default is added, so an unset list yields only
		// "main"; listing main and tip gives defaults under both .text.part.main and
		// .text.part.tip.
		for(String part : cfg.getStringList(cfgSyntax + ".text.parts")) {
			cfg.addDefault(cfgSyntax + ".text.part." + part + ".value", defaultMessage);
			cfg.addDefault(cfgSyntax + ".text.part." + part + ".enableHover", true);
			List<String> hover = new ArrayList<>();
			hover.add("Plugin by");
			hover.add("ExampleAuthor!");
			cfg.addDefault(cfgSyntax + ".text.part." + part + ".hover", hover);
			cfg.addDefault(cfgSyntax + ".text.part." + part + ".enableClickSuggest", true);
			cfg.addDefault(cfgSyntax + ".text.part." + part + ".suggest", "say Hi :D");
		}
		
		cfg.addDefault(cfgSyntax + ".sound.type", "none");
		cfg.addDefault(cfgSyntax + ".sound.volume", 2000);
		cfg.addDefault(cfgSyntax + ".sound.pitch", 1);
		
		cfg.addDefault(cfgSyntax + ".effect", "none");
		
		cfg.addDefault(cfgSyntax + ".title", "none");
		cfg.addDefault(cfgSyntax + ".subtitle", "none");
		
		cfg.addDefault(cfgSyntax + ".actionbar", defaultMessage);
		
		this.cfg.saveConfig();
	}
	
	/**
	 * The receiver's own placeholders are used.
	 */
	public void play(Player p) {
		playAndParseOther(p, p); //p will now be parsed against itself
	}
	
	public void sendConsole(Player toParse) {
		sendConsole(toParse, null);
	}
	
	/**
	 * Part values are joined in list order with no separator (main "a", tip "b" gives "ab"); a
	 * null toParse leaves placeholders as written, and the active, hover and click settings are
	 * ignored here.
	 */
	public void sendConsole(Player toParse, HashMap<String, String> replacements) {
		
		String text = "";
		for(String part : this.cfg.getConfig().getStringList(cfgSyntax + ".text.parts")) {
			String txt = this.cfg.getConfig().getString(cfgSyntax + ".text.part." + part + ".value");
			if(toParse != null) {
				text = text + SyntaxParser.parse(txt, toParse);
			} else {
				text = text + txt;
			}
		}
		
		if(replacements != null) {
			for(String key : replacements.keySet()) {
				// Each key is a regular expression, so characters such as $, . or % in a key are
				// not taken literally; the value is.
				text = text.replaceAll(key, Matcher.quoteReplacement(replacements.get(key)));
			}
		}
		
		Bukkit.getConsoleSender().sendMessage(text);
	}
	
	public void playAndParseOther(Player p, Player toParse) {
		playAndParseOther(p, toParse, null);
	}
	
	/**
	 * p receives everything while toParse supplies placeholder values; each output is decided on
	 * its own, and only the text block depends on the active flag.
	 */
	public void playAndParseOther(Player p, Player toParse, HashMap<String, String> replacements) {
		
		FileConfiguration cfg = this.cfg.getConfig();
		
		if(cfg.getBoolean(cfgSyntax + ".text.active")) { //only send message if active is true
			// Each part is added to this empty root as an extra, so every part keeps its own hover
			// and click events in list order.
			TextComponent base = new TextComponent("");
			for(String part : cfg.getStringList(cfgSyntax + ".text.parts")) {
				boolean hover = cfg.getBoolean(cfgSyntax + ".text.part." + part + ".enableHover");
				boolean suggest = cfg.getBoolean(cfgSyntax + ".text.part." + part + ".enableClickSuggest");
				String suggestion = SyntaxParser.parse(cfg.getString(cfgSyntax + ".text.part." + part + ".suggest"), toParse);
				String text = SyntaxParser.parse(cfg.getString(cfgSyntax + ".text.part." + part + ".value"), toParse);
				String hovertext = "";
				for(String line : cfg.getStringList(cfgSyntax + ".text.part." + part + ".hover")) {
					hovertext = hovertext + SyntaxParser.parse(line, toParse) + "\n";
				}
				// An empty hover list leaves an empty string, and substring(0, -1) would throw.
				if(!hovertext.isEmpty()) {
					hovertext = hovertext.substring(0, hovertext.length() - 1); //remove last line break
				}
				
				// Keys are regular expressions applied after SyntaxParser; HashMap order is
				// unspecified, so overlapping keys may apply in either order.
				if(replacements != null) {
					for(String key : replacements.keySet()) {
						text = text.replaceAll(key, Matcher.quoteReplacement(replacements.get(key)));
						hovertext = hovertext.replaceAll(key, Matcher.quoteReplacement(replacements.get(key)));
						suggestion = suggestion.replaceAll(key, Matcher.quoteReplacement(replacements.get(key)));
					}
				}
				
				// The slash is added after replacements, so the configured value omits it: "say Hi
				// :D" becomes "/say Hi :D".
				suggestion = "/" + suggestion;
				
				// Four branches cover every combination of the two flags.
				if(hover && suggest) {
					TextComponent c = new TextComponent(text);
					c.setClickEvent(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, suggestion));
					c.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new TextComponent[]{new TextComponent(hovertext)}));
					base.addExtra(c);
				} else if(!hover && suggest) {
					TextComponent c = new TextComponent(text);
					c.setClickEvent(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, suggestion));
					base.addExtra(c);
				} else if(hover && !suggest) {
					TextComponent c = new TextComponent(text);
					c.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new TextComponent[]{new TextComponent(hovertext)}));
					base.addExtra(c);
				} else if(!hover && !suggest) {
					TextComponent c = new TextComponent(text);
					base.addExtra(c);
				}
			}
			
			p.spigot().sendMessage(base); //send message
		}
		
		//sound
		if(!cfg.getString(cfgSyntax + ".sound.type").equalsIgnoreCase("none")) {
			p.playSound(p.getLocation(), Sound.valueOf(cfg.getString(cfgSyntax + ".sound.type")), 
					(float) cfg.getDouble(cfgSyntax + ".sound.volume"),
					(float) cfg.getDouble(cfgSyntax + ".sound.pitch"));
		}
		
		//effect
		if(!cfg.getString(cfgSyntax + ".effect").equalsIgnoreCase("none")) {
			// Played at toParse's location but sent only to p.
			p.playEffect(toParse.getLocation(), Effect.valueOf(cfg.getString(cfgSyntax + ".effect")), 10);
		}
		
		//actionbar
		if(!cfg.getString(cfgSyntax + ".actionbar").equalsIgnoreCase("none")) {
			// Replacements are applied inside playActionBar, after parsing.
			playActionBar(p, SyntaxParser.parse(cfg.getString(cfgSyntax + ".actionbar"), toParse), replacements);
		}
		
		//title
		if(!cfg.getString(cfgSyntax + ".title").equalsIgnoreCase("none")) {
			playTitle(p, SyntaxParser.parse(cfg.getString(cfgSyntax + ".title"), toParse), replacements);
		}
		
		//subtitle
		if(!cfg.getString(cfgSyntax + ".subtitle").equalsIgnoreCase("none")) {
			playSubTitle(p, SyntaxParser.parse(cfg.getString(cfgSyntax + ".subtitle"), toParse), replacements);
		}
		
	}
	
    /**
     * Backslashes are escaped before quotes, so the backslashes added for quotes are not doubled:
     * a"b becomes a\"b inside the JSON.
     */
    public void playTitle(Player p, String message, HashMap<String, String> replacements) {
    	if(replacements != null) {
			for(String key : replacements.keySet()) {
				message = message.replaceAll(key, Matcher.quoteReplacement(replacements.get(key)));
			}
		}
        //escape the message so it stays a single JSON string value
        PacketPlayOutTitle packet = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + message.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}"));
        ((CraftPlayer)p).getHandle().playerConnection.sendPacket(packet);
    }
    
    /**
     * Same replacement and escaping as playTitle, with the SUBTITLE action.
     */
    public void playSubTitle(Player p, String message, HashMap<String, String> replacements) {
    	if(replacements != null) {
			for(String key : replacements.keySet()) {
				message = message.replaceAll(key, Matcher.quoteReplacement(replacements.get(key)));
			}
		}
        PacketPlayOutTitle packet = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + message.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}"));
        ((CraftPlayer)p).getHandle().playerConnection.sendPacket(packet);
    }
    
    /**
     * Same replacement and escaping as the title methods, but sent as a chat packet.
     */
    public void playActionBar(Player p, String message, HashMap<String, String> replacements) {
    	if(replacements != null) {
			for(String key : replacements.keySet()) {
				message = message.replaceAll(key, Matcher.quoteReplacement(replacements.get(key)));
			}
		}
        //type 2 shows the message in the action bar
        PacketPlayOutChat packet = new PacketPlayOutChat(IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + message.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}"), (byte) 2);
        ((CraftPlayer)p).getHandle().playerConnection.sendPacket(packet);
    }
	
}
