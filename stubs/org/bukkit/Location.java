// Stand-in for the Minecraft server.
package org.bukkit;

public class Location {
	
	String player;
	
	public Location(String player) {
		this.player = player;
	}
	
	@Override
	public String toString() {
		return player;
	}
	
}
