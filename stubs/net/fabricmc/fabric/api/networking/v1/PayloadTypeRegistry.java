// Stand-in for Fabric API's payload types: payloads cross through their codecs to the receivers.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class PayloadTypeRegistry {
	private static final PayloadTypeRegistry PLAY = new PayloadTypeRegistry();
	public static final Map<CustomPacketPayload.Type<?>, BiConsumer<Object, Object>> RECEIVERS = new HashMap<>();
	public final Map<CustomPacketPayload.Type<?>, StreamCodec<? super RegistryFriendlyByteBuf, ?>> codecs = new HashMap<>();

	/**
	 * Both directions share one registry here, unlike Fabric API, which keeps serverbound and
	 * clientbound types apart.
	 */
	public static PayloadTypeRegistry serverboundPlay() { return PLAY; }
	public static PayloadTypeRegistry clientboundPlay() { return PLAY; }

	public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
		codecs.put(type, codec);
	}

	public static void deliver(CustomPacketPayload payload, Object context) {
		StreamCodec<RegistryFriendlyByteBuf, Object> codec = (StreamCodec<RegistryFriendlyByteBuf, Object>) PLAY.codecs.get(payload.type());
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
		codec.encode(buf, payload);
		RECEIVERS.get(payload.type()).accept(codec.decode(buf), context);
	}
}
