// Stand-in for Fabric API's attachment registry.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;
import java.util.function.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public final class AttachmentRegistry {
	public static <A> AttachmentType<A> create(Identifier id, Consumer<Builder<A>> initializer) {
		initializer.accept(new Builder<>());
		return new AttachmentType<>(id);
	}

	public static final class Builder<A> {
		/**
		 * These builder settings are all ignored here, unlike Fabric API, which uses them to save,
		 * default, copy and sync attachments.
		 */
		public Builder<A> persistent(Codec<A> codec) { return this; }
		public Builder<A> initializer(Supplier<A> initializer) { return this; }
		public Builder<A> copyOnDeath() { return this; }
		public Builder<A> syncWith(StreamCodec<? super RegistryFriendlyByteBuf, A> codec, AttachmentSyncPredicate predicate) { return this; }
	}
}
