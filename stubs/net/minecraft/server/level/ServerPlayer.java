// Stand-in for Minecraft's server player.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
	public void sendSystemMessage(Component message, boolean overlay) {
		// Prints only for the client's own player.
		if (Minecraft.getInstance().connection == this) {
			Minecraft.getInstance().out.println((overlay ? "[action bar] " : "") + message.getString());
		}
	}
}
