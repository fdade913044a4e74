// Stand-in for the Minecraft server: a text read from JSON; JSON that is not well formed fails.
package net.minecraft.server.v1_10_R1;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;

public interface IChatBaseComponent {
	
	String getText();
	
	class ChatSerializer {
		public static IChatBaseComponent a(String json) {
			String text = BaseComponent.toPlainText(ComponentSerializer.parse(json));
			return () -> text;
		}
	}
	
}
