/*
 * Checks the data rules beneath the jobs without running a game: how a colour set fills and drops
 * colours, how the paint state lists positions per colour across painting, erasing and a codec
 * round trip, and that each network payload decodes equal to what was encoded.
 */
package com.misavo.pathpaint;

import static org.junit.jupiter.api.Assertions.*;

import com.misavo.pathpaint.net.*;
import java.util.List;
import java.util.stream.IntStream;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import org.junit.jupiter.api.Test;

/** The rules that the jobs rest on: colour sets, the paint state's colour lists and codec, the payload codecs. */
class RulesTest {
    @Test
    void aColourSetHoldsFourColoursWhiteIncludedDroppingTheOldest() {
        // Trace: {0}, {0,1}, {0,1,2}, {0,1,2,3}, then adding 4 drops the oldest, 0, leaving 1 2 3
        // 4 from oldest to newest.
        int set = ColorSet.add(ColorSet.EMPTY, 0);
        assertEquals(0, ColorSet.newest(set));
        for (int color = 1; color <= 4; color++) {
            set = ColorSet.add(set, color);
        }
        int full = set;
        assertEquals(List.of(1, 2, 3, 4), IntStream.range(0, ColorSet.count(full)).map(i -> ColorSet.colorAt(full, i)).boxed().toList());
        // Adding a colour the set already holds returns it unchanged, so 2 is not moved to newest.
        assertEquals(full, ColorSet.add(full, 2));
    }

    @Test
    void thePaintStateKeepsItsColourListsThroughPaintingErasingAndItsCodec() {
        PathPaintState state = new PathPaintState();
        BlockPos pos = new BlockPos(1, -1, 1);
        for (int color = 0; color <= 4; color++) {
            state.paint(pos, color, false);
        }
        // Colour 0 fell out of pos's set when 4 was added, so only the new block is listed under
        // 0.
        state.paint(new BlockPos(-7, 3, 9), 0, false);
        assertEquals(List.of(new BlockPos(-7, 3, 9).asLong()), state.positionsOf(0));
        PathPaintState loaded = PathPaintState.CODEC.decode(PathPaintState.CODEC.encode(state));
        // All sixteen colour lists must survive the codec, empty ones included.
        for (int color = 0; color < 16; color++) {
            assertEquals(state.positionsOf(color), loaded.positionsOf(color));
        }
        // With the last argument true, pos leaves colour 4's list although colour 0 was passed.
        state.paint(pos, 0, true);
        assertEquals(List.of(), state.positionsOf(4));
    }

    @Test
    void payloadsComeThroughTheirCodecsUnchanged() {
        // Negative x and y check that the packed position keeps its signs through the codec.
        PaintDeltaPayload delta = new PaintDeltaPayload(new BlockPos(-30000, -64, 12).asLong(), ColorSet.add(ColorSet.EMPTY, 15));
        PaintSnapshotPayload snapshot = new PaintSnapshotPayload(List.of(new PaintedBlock(delta.pos(), 9), new PaintedBlock(3, 1)));
        assertEquals(new CycleColorPayload(false), roundTrip(CycleColorPayload.CODEC, new CycleColorPayload(false)));
        assertEquals(delta, roundTrip(PaintDeltaPayload.CODEC, delta));
        assertEquals(snapshot, roundTrip(PaintSnapshotPayload.CODEC, snapshot));
    }

    private static <T> T roundTrip(StreamCodec<RegistryFriendlyByteBuf, T> codec, T value) {
        // A fresh buffer per value, read back in the order written, so decode must read fields in
        // the order encode wrote them.
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
        codec.encode(buf, value);
        return codec.decode(buf);
    }
}
