// Stand-in for the Minecraft server.
package net.minecraft.server.v1_10_R1;

import java.util.function.Consumer;

public class PlayerConnection {
	
	Consumer<String> player;
	
	public PlayerConnection(Consumer<String> player) {
		this.player = player;
	}
	
	/**
	 * No network; passes the packet text.
	 */
	public void sendPacket(Object packet) {
		player.accept(packet.toString());
	}
	
}
