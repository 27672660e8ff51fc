// Stand-in for DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import java.util.function.*;

/**
 * Only two-field groups and JSON; a missing field reaches its codec as null, where DataFixerUpper
 * gives an error result.
 */
public record RecordCodecBuilder<O, F>(String name, Codec<F> codec, Function<O, F> getter) {
	public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) { return builder.apply(new Instance<>()); }

	public static final class Instance<O> {
		public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) { return new P2<>(a, b); }
	}

	public record P2<O, A, B>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
		public Codec<O> apply(Instance<O> instance, BiFunction<A, B, O> factory) {
			return new Codec<>(value -> {
				JsonObject json = new JsonObject();
				json.add(a.name, a.codec.encode(a.getter.apply(value)));
				json.add(b.name, b.codec.encode(b.getter.apply(value)));
				return json;
			}, json -> factory.apply(a.codec.decode(json.getAsJsonObject().get(a.name)), b.codec.decode(json.getAsJsonObject().get(b.name))));
		}
	}
}
