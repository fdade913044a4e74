// Stand-in for the Minecraft server.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class ConsoleCommandSender {
	
	public List<String> received = new ArrayList<>();
	
	public void sendMessage(String message) {
		System.out.println("console " + message);
		// Kept for tests, unlike Bukkit.
		received.add(message);
	}
	
}
