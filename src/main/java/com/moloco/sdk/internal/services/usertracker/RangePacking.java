/*
 * Packs two non-negative ints into one long, with start in the high 32 bits and end in the low 32,
 * and rejects negative values with IllegalArgumentException.
 */
package com.moloco.sdk.internal.services.usertracker;

import y1.p_2;

public final class RangePacking {
    public static final long packRange(int i, int i2) {
        String str = "";
        if (i < 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(str);
            sb.append("start cannot be negative. [start: ");
            sb.append(i);
            sb.append(']');
            str = sb.toString();
            throw new IllegalArgumentException(str.toString());
        } else if (i2 < 0) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(str);
            sb2.append("end cannot negative. [end: ");
            sb2.append(i2);
            sb2.append(']');
            str = sb2.toString();
            throw new IllegalArgumentException(str.toString());
        } else {
            int ignored = p_2.b;
            // For example, start 1 and end 2 give (1 << 32) | 2 = 4294967298; because end is
            // non-negative, widening it cannot set any high bits.
            return ((long) i2) | (((long) i) << 32);
        }
    }
}
