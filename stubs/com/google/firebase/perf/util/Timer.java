// Stand-in for Firebase Performance Monitoring's clock (com.google.firebase.perf.util.Timer): a point in time, in microseconds.
package com.google.firebase.perf.util;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class Timer {

    // Wall-clock time when the timer was made, in microseconds.
    public final long a;
    private final long elapsedMicros;

    public Timer() {
        a = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        elapsedMicros = TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos());
    }

    // Microseconds from this timer to now.
    public long a() {
        return TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos()) - elapsedMicros;
    }

    // Microseconds from this timer to the given one.
    public long b(Timer end) {
        return end.elapsedMicros - elapsedMicros;
    }
}
