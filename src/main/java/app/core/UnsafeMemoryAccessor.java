/*
 * Memory accessor over sun.misc.Unsafe that stores and loads booleans through the aligned 32-bit
 * word containing them, and floats and doubles through their raw int and long bits. Word reads and
 * writes go through ih3.c, and the flag ih3.e decides which byte of the word a given offset maps
 * to.
 */
package app.core;

import ads_mobile_sdk.hh3;
import ads_mobile_sdk.ih3;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends hh3 {

    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    // Booleans are packed as single bytes inside aligned int words.
    @Override
    public final void a(Object obj, long offset, boolean value) {
        // With ih3.e set, the byte index is reversed: offset 5 gives word offset 4 and index (~5)
        // & 3 = 2, so shift 16; without it the index is 5 & 3 = 1, so shift 8.
        if (ih3.e) {
            long wordOffset = offset & (-4);
            hh3 memory = ih3.c;
            int word = memory.d(obj, wordOffset);
            int byteIndex = (~((int) offset)) & 3;
            int shift = byteIndex << 3;
            // The target byte is cleared with ~(255 << shift) and 0 or 1 is ORed in, so the word's
            // other three bytes keep their values.
            memory.a(((byte) (value ? 1 : 0)) << shift | (word & (~(255 << shift))), wordOffset, obj);
            return;
        }
        long wordOffset = offset & (-4);
        hh3 memory = ih3.c;
        int word = memory.d(obj, wordOffset);
        int shift = (((int) offset) & 3) << 3;
        memory.a(((byte) (value ? 1 : 0)) << shift | (word & (~(255 << shift))), wordOffset, obj);
    }

    @Override
    public final void a(Object obj, long offset, float value) {
        // The int overload used here takes the value first, then the offset, then the object.
        a(Float.floatToIntBits(value), offset, obj);
    }

    @Override
    public final void a(Object obj, long offset, double value) {
        a(obj, offset, Double.doubleToLongBits(value));
    }

    @Override
    public final boolean a(Object obj, long offset) {
        if (ih3.e) {
            // Reading mirrors the write: the word is shifted right by the same byte index times 8,
            // and the low byte is tested for nonzero.
            return (((byte) (ih3.c.d(obj, offset & (-4)) >>> ((int) (((~offset) & 3) << 3)))) & 255) != 0;
        }
        return (((byte) (ih3.c.d(obj, offset & (-4)) >>> ((int) ((offset & 3) << 3)))) & 255) != 0;
    }

    @Override
    public final float c(Object obj, long offset) {
        return Float.intBitsToFloat(d(obj, offset));
    }

    @Override
    public final double b(Object obj, long offset) {
        return Double.longBitsToDouble(e(obj, offset));
    }
}
