// Stand-in for the Minecraft server.
package org.bukkit;

public enum Effect {
	ENDER_SIGNAL, FLAME, HEART, MOBSPAWNER_FLAMES, SMOKE
}
