/*
 * Carries one colour-cycle key press from client to server, where forward true means next colour
 * and false means previous.
 */
package com.misavo.pathpaint.net;

import com.misavo.pathpaint.PathPaint;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/** Client-to-server: the local player pressed the next/previous colour key. */
public record CycleColorPayload(boolean forward) implements CustomPacketPayload {

    /**
     * This id has to be registered for the serverbound direction with CODEC, as
     * PathPaintNetworking.registerCommon does, before the packet can be sent or received.
     */
    public static final CustomPacketPayload.Type<CycleColorPayload> TYPE =
            new CustomPacketPayload.Type<>(PathPaint.id("cycle_color"));

    /**
     * The single boolean is written as one byte by ByteBufCodecs.BOOL and rebuilt through the
     * record constructor.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, CycleColorPayload> CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.BOOL, CycleColorPayload::forward,
                    CycleColorPayload::new
            );

    @Override
    public CustomPacketPayload.Type<CycleColorPayload> type() {
        return TYPE;
    }
}
