// Stand-in for the Minecraft server: a player who prints, and keeps for the tests, each thing he
// receives, a line each marked with its name.
package org.bukkit.craftbukkit.v1_10_R1.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.md_5.bungee.chat.ComponentSerializer;
import net.minecraft.server.v1_10_R1.EntityPlayer;
import net.minecraft.server.v1_10_R1.PlayerConnection;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player {
	
	String name;
	public Set<String> permissions = new HashSet<>();
	public List<String> received = new ArrayList<>();
	EntityPlayer handle = new EntityPlayer(new PlayerConnection(this::receive));
	
	public CraftPlayer(String name) {
		this.name = name;
	}
	
	void receive(String line) {
		System.out.println(name + " " + line);
		received.add(line);
	}
	
	public EntityPlayer getHandle() {
		return handle;
	}
	
	public String getName() {
		return name;
	}
	
	/**
	 * Only exact names count; Bukkit also grants operators and permission defaults.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}
	
	public Location getLocation() {
		return new Location(name);
	}
	
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		receive("sound " + sound + " " + volume + " " + pitch);
	}
	
	/**
	 * The effect data is ignored here.
	 */
	public void playEffect(Location location, Effect effect, int data) {
		receive("effect " + effect + " at " + location);
	}
	
	public Spigot spigot() {
		return component -> receive("chat " + ComponentSerializer.toString(component));
	}
	
}
