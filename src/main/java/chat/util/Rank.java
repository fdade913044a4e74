/*
 * Describes one rank, read from the "Rank.<name>" section of the main config when constructed. Its
 * chat action registers its own defaults under "Rank.<name>.chat". hasRank decides membership from
 * the stored permission.
 */
package chat.util;

import chat.config.Configurations;

import org.bukkit.entity.Player;

public class Rank {

	String name, permission;
	public Action chatAction;
	public int priority;
	public boolean canUseColorCodes, canUseSyntaxes;
	public int maxUppercaseChars;
	
	public Rank(String name) {
		// The action is built first, so its chat defaults are registered before the other rank
		// keys are read.
		this.chatAction = new Action("Rank." + name + ".chat", "&7%name%&8:&f %message%", Configurations.CONFIG);
		this.permission = Configurations.CONFIG.getConfig().getString("Rank." + name + ".permission");
		this.priority = Configurations.CONFIG.getConfig().getInt("Rank." + name + ".priority");
		this.canUseColorCodes = Configurations.CONFIG.getConfig().getBoolean("Rank." + name + ".canUseColorCodes");
		this.canUseSyntaxes = Configurations.CONFIG.getConfig().getBoolean("Rank." + name + ".canUseSyntaxes");
		this.maxUppercaseChars = Configurations.CONFIG.getConfig().getInt("Rank." + name + ".maxUppercaseChars");
	}
	
	/**
	 * A permission of "none" or "default", in any case, grants the rank to every player.
	 */
	public boolean hasRank(Player p) {
		if(permission.equalsIgnoreCase("none") || permission.equalsIgnoreCase("default")) {
			return true;
		}
		return p.hasPermission(permission);
	}
	
}
