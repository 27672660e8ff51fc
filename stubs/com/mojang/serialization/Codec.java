// Stand-in for DataFixerUpper's Codec, backed by gson.
package com.mojang.serialization;

import com.google.gson.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.*;
import java.util.function.Function;

public record Codec<A>(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
	public static final Codec<Integer> INT = new Codec<>(JsonPrimitive::new, JsonElement::getAsInt);
	public static final Codec<Long> LONG = new Codec<>(JsonPrimitive::new, JsonElement::getAsLong);

	public JsonElement encode(A value) { return encoder.apply(value); }
	/**
	 * Bad input throws here, unlike DataFixerUpper, where decoding returns a DataResult that
	 * carries the error.
	 */
	public A decode(JsonElement json) { return decoder.apply(json); }

	public Codec<List<A>> listOf() {
		return new Codec<>(list -> {
			JsonArray array = new JsonArray();
			list.forEach(value -> array.add(encode(value)));
			return array;
		}, json -> {
			List<A> list = new ArrayList<>();
			json.getAsJsonArray().forEach(element -> list.add(decode(element)));
			return list;
		});
	}

	public <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
		return new Codec<>(value -> encode(from.apply(value)), json -> to.apply(decode(json)));
	}

	public MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this); }

	public record MapCodec<A>(String name, Codec<A> codec) {
		public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(name, codec, getter); }
	}
}
