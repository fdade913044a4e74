// Stand-in for the Minecraft server.
package net.minecraft.server.v1_10_R1;

public class PacketPlayOutChat {
	
	IChatBaseComponent component;
	byte type;
	
	public PacketPlayOutChat(IChatBaseComponent component, byte type) {
		this.component = component;
		this.type = type;
	}
	
	@Override
	public String toString() {
		return (type == 2 ? "actionbar " : "chat ") + component.getText();
	}
	
}
