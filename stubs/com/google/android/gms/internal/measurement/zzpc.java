// Stand-in for the Google Analytics for Firebase measurement SDK's flag values (com.google.android.gms.internal.measurement.zzpc): with no flag service, every flag reads 0.
package com.google.android.gms.internal.measurement;

public final class zzpc {

    private zzpc() {
    }

    public static long zzA() {
        return 0L;
    }

    public static long zzB() {
        return 0L;
    }

    public static long zzC() {
        return 0L;
    }

    public static long zzO() {
        return 0L;
    }

    public static long zzW() {
        return 0L;
    }

    public static long zzal() {
        return 0L;
    }

    public static long zzv() {
        return 0L;
    }
}
