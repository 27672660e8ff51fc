// Stand-in for Fabric API's client play networking, in-process.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.function.BiConsumer;
import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;

public final class ClientPlayNetworking {
	public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, BiConsumer<T, Context> handler) {
		PayloadTypeRegistry.RECEIVERS.put(type, (BiConsumer) handler);
	}

	public static void send(CustomPacketPayload payload) {
		var player = Minecraft.getInstance().connection;
		// The payload goes at once, in the same process, to the server receiver, unlike Fabric
		// API, which sends a packet.
		PayloadTypeRegistry.deliver(payload, new ServerPlayNetworking.Context(player, ((ServerLevel) player.level()).server));
	}

	public record Context(Minecraft client) {
	}
}
