package com.misavo.pathpaint.client;

import com.misavo.pathpaint.ColorSet;
import com.misavo.pathpaint.net.PaintedBlock;

import it.unimi.dsi.fastutil.longs.Long2IntOpenHashMap;

import java.util.List;

/**
 * The client-side mirror of the server's {@link com.misavo.pathpaint.PathPaintState}: the
 * painted blocks, as pushed by the server in a {@code PaintSnapshotPayload} plus a stream of
 * {@code PaintDeltaPayload}s.
 */
public final class ClientPaintState {

    /** packed {@link net.minecraft.core.BlockPos} -> colour bitmask. */
    private static final Long2IntOpenHashMap PAINTED = new Long2IntOpenHashMap();

    static {
        // Missing positions read back as EMPTY, so callers can compare a lookup to EMPTY without
        // calling containsKey first.
        PAINTED.defaultReturnValue(ColorSet.EMPTY);
    }

    private ClientPaintState() {}

    /** Replaces everything with the given blocks, skipping empty masks. */
    public static void applySnapshot(List<PaintedBlock> blocks) {
        PAINTED.clear();
        for (PaintedBlock block : blocks) {
            if (block.mask() != ColorSet.EMPTY) {
                PAINTED.put(block.pos(), block.mask());
            }
        }
    }

    /**
     * An EMPTY mask means the block was cleared, so its entry is dropped rather than stored. The
     * map therefore never holds EMPTY values.
     */
    public static void applyDelta(long pos, int mask) {
        if (mask == ColorSet.EMPTY) {
            PAINTED.remove(pos);
        } else {
            PAINTED.put(pos, mask);
        }
    }

    /**
     * Returns the live map, so callers see later snapshots and deltas.
     */
    public static Long2IntOpenHashMap painted() {
        return PAINTED;
    }
}
