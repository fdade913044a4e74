// Stand-in for the Minecraft server.
package net.minecraft.server.v1_10_R1;

public class PacketPlayOutTitle {
	
	EnumTitleAction action;
	IChatBaseComponent component;
	
	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent component) {
		this.action = action;
		this.component = component;
	}
	
	@Override
	public String toString() {
		return action.name().toLowerCase() + " " + component.getText();
	}
	
	public enum EnumTitleAction {
		/**
		 * Bukkit's real enum also has TIMES, CLEAR, RESET.
		 */
		TITLE, SUBTITLE
	}
	
}
