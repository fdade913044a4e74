// Stand-in for the Minecraft server.
package org.bukkit.plugin.java;

public abstract class JavaPlugin {
	
	public void onEnable() {
	}
	
}
