// Stand-in for Fabric API's server play networking, in-process.
package net.fabricmc.fabric.api.networking.v1;

import java.util.function.BiConsumer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {
	public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, BiConsumer<T, Context> handler) {
		PayloadTypeRegistry.RECEIVERS.put(type, (BiConsumer) handler);
	}

	public static void send(ServerPlayer player, CustomPacketPayload payload) {
		// Payloads for any player but the client's connection are dropped here, unlike Fabric API,
		// which sends to that player.
		if (Minecraft.getInstance().connection == player) {
			PayloadTypeRegistry.deliver(payload, new ClientPlayNetworking.Context(Minecraft.getInstance()));
		}
	}

	public record Context(ServerPlayer player, MinecraftServer server) {
	}
}
