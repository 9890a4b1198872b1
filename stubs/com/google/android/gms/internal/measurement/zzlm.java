// Stand-in for the protobuf writer shaded into the measurement SDK (com.google.android.gms.internal.measurement.zzlm).
package com.google.android.gms.internal.measurement;

public final class zzlm {

    private zzlm() {
    }

    // Bytes that the value takes as an unsigned varint: 7 bits a byte.
    public static int zzz(int value) {
        int bytes = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            bytes++;
        }
        return bytes;
    }
}
