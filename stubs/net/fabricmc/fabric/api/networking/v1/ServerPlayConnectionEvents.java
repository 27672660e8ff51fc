// Stand-in for Fabric API's connection events.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayConnectionEvents {
	public static final Event<Disconnect> DISCONNECT = new Event<>(Disconnect.class);

	public interface Disconnect {
		void onPlayDisconnect(Handler handler, MinecraftServer server);
	}

	/**
	 * Holds only the player, where Fabric passes the server's packet listener.
	 */
	public record Handler(ServerPlayer getPlayer) {
	}
}
