package com.misavo.pathpaint;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.codec.ByteBufCodecs;

/** Data component registration. */
public final class ModComponents {

    private ModComponents() {
    }

    /** The path brush's dye id, persisted and synced to clients. */
    public static final DataComponentType<Integer> BRUSH_COLOR = Registry.register(
        BuiltInRegistries.DATA_COMPONENT_TYPE,
        PathPaint.id("brush_color"),
        DataComponentType.<Integer>builder()
            .persistent(Codec.INT)
            .networkSynchronized(ByteBufCodecs.VAR_INT)
            .build()
    );

    public static void init() {
        // Triggers static registration.
    }
}
