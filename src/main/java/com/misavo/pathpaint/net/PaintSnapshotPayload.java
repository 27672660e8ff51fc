/*
 * Sends the whole set of painted blocks to one player as a count-prefixed list of position and
 * mask pairs. The client clears its copy and refills it from this list.
 */
package com.misavo.pathpaint.net;

import com.misavo.pathpaint.PathPaint;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/**
 * Server-to-client: the full set of painted blocks, replacing the client's copy.
 */
public record PaintSnapshotPayload(List<PaintedBlock> blocks) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<PaintSnapshotPayload> TYPE =
            new CustomPacketPayload.Type<>(PathPaint.id("paint_snapshot"));

    public static final StreamCodec<RegistryFriendlyByteBuf, PaintSnapshotPayload> CODEC =
            CustomPacketPayload.codec(
                    (payload, buf) -> {
                        // Wire layout is a VarInt count, then for each block a VarLong position
                        // and a VarInt mask; two blocks become count 2, pos1, mask1, pos2, mask2.
                        buf.writeVarInt(payload.blocks().size());
                        for (PaintedBlock block : payload.blocks()) {
                            buf.writeVarLong(block.pos());
                            buf.writeVarInt(block.mask());
                        }
                    },
                    buf -> {
                        // The count read here both sizes the list and fixes how many pairs are
                        // read, so it must equal the count the encoder wrote.
                        int size = buf.readVarInt();
                        List<PaintedBlock> blocks = new ArrayList<>(size);
                        for (int i = 0; i < size; i++) {
                            blocks.add(new PaintedBlock(buf.readVarLong(), buf.readVarInt()));
                        }
                        // Entries with empty masks are kept as sent;
                        // ClientPaintState.applySnapshot is the step that skips them.
                        return new PaintSnapshotPayload(blocks);
                    }
            );

    @Override
    public CustomPacketPayload.Type<PaintSnapshotPayload> type() {
        return TYPE;
    }
}
