// Stand-in for the Minecraft server.
package org.bukkit.entity;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;

public interface Player {
	
	String getName();
	boolean hasPermission(String permission);
	Location getLocation();
	void playSound(Location location, Sound sound, float volume, float pitch);
	void playEffect(Location location, Effect effect, int data);
	Spigot spigot();
	/**
	 * In Bukkit, Spigot is a class, not an interface.
	 */
	interface Spigot {
		void sendMessage(BaseComponent component);
	}
	
}
