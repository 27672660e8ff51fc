package com.misavo.pathpaint;

/**
 * A set of up to {@link #MAX} dye colors packed into a single int, most recent last.
 * Used for the mob attachment and for painted blocks.
 *
 * <p>Layout: bits 0-2 count, bits 3+ four-bit color slots, index 0 = oldest. The count is
 * needed because 0 is itself a valid color (white). Pure ints so they sync as a bare
 * VAR_INT attachment; the empty set is {@link #EMPTY} and doubles as
 * "remove the attachment".
 */
public final class ColorSet {

    public static final int MAX = 4;
    public static final int EMPTY = 0;

    private ColorSet() {
    }

    public static int count(int packed) {
        return packed & 7;
    }

    public static boolean isEmpty(int packed) {
        return count(packed) == 0;
    }

    public static int colorAt(int packed, int index) {
        return (packed >>> (3 + index * 4)) & 0xF;
    }

    /** The most recent color, or -1 if empty. */
    public static int newest(int packed) {
        int n = count(packed);
        // -1 cannot be mistaken for a stored color, because white is 0.
        return n == 0 ? -1 : colorAt(packed, n - 1);
    }

    public static boolean contains(int packed, int color) {
        int n = count(packed);
        for (int i = 0; i < n; i++) {
            if (colorAt(packed, i) == color) {
                return true;
            }
        }
        return false;
    }

    /** Paints a color. Re-painting with a color already in the set is a no-op; the fifth distinct one drops the oldest. */
    public static int add(int packed, int color) {
        if (contains(packed, color)) {
            return packed;
        }
        int n = count(packed);
        // When the set is full, copying starts at slot 1, so the oldest color falls off and the
        // count stays at MAX.
        int start = n == MAX ? 1 : 0;
        int newCount = n - start + 1;
        // The count goes in bits 0-2, then the kept colors are repacked from slot 0 so the slots
        // stay contiguous. Example: add(EMPTY, 5) = 1 | (5 << 3) = 41.
        int result = newCount;
        int slot = 0;
        for (int i = start; i < n; i++) {
            result |= colorAt(packed, i) << (3 + slot * 4);
            slot++;
        }
        // The color must be 0-15. A wider value would spill into higher bits and corrupt the
        // packing.
        return result | (color << (3 + slot * 4));
    }
}
