/*
 * Tells a client that one block's colour mask changed, with the position as a packed long; a mask
 * equal to ColorSet.EMPTY makes ClientPaintState drop the block.
 */
package com.misavo.pathpaint.net;

import com.misavo.pathpaint.PathPaint;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/** Server-to-client: one block's paint mask changed. */
public record PaintDeltaPayload(long pos, int mask) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<PaintDeltaPayload> TYPE =
            new CustomPacketPayload.Type<>(PathPaint.id("paint_delta"));

    public static final StreamCodec<RegistryFriendlyByteBuf, PaintDeltaPayload> CODEC =
            CustomPacketPayload.codec(
                    (payload, buf) -> {
                        // Encoder and decoder must keep the same order and widths, pos as a
                        // VarLong then mask as a VarInt, or the fields would be read shifted.
                        buf.writeVarLong(payload.pos());
                        buf.writeVarInt(payload.mask());
                    },
                    buf -> new PaintDeltaPayload(buf.readVarLong(), buf.readVarInt())
            );

    @Override
    public CustomPacketPayload.Type<PaintDeltaPayload> type() {
        return TYPE;
    }
}
