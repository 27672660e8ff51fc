package com.misavo.pathpaint.net;

/** One entry of a {@link PaintSnapshotPayload}: a painted block and its colour bitmask. */
public record PaintedBlock(long pos, int mask) {
}
