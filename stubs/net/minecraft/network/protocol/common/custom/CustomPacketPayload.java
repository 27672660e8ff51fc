// Stand-in for Minecraft's custom payload.
package net.minecraft.network.protocol.common.custom;

import java.util.function.*;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public interface CustomPacketPayload {
	Type<? extends CustomPacketPayload> type();

	static <B, T extends CustomPacketPayload> StreamCodec<B, T> codec(BiConsumer<T, B> encoder, Function<B, T> decoder) {
		return new StreamCodec<>((buf, value) -> encoder.accept(value, buf), decoder);
	}

	record Type<T extends CustomPacketPayload>(Identifier id) {
	}
}
