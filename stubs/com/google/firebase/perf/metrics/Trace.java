// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf.metrics.Trace): times a named span and keeps its attributes, uploads nothing.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class Trace {

    private final String name;
    private final Map<String, String> attributes = new HashMap<>();
    private long startMs = -1;
    private long stopMs = -1;

    private Trace(String name) {
        this.name = name;
    }

    public static Trace create(String name) {
        return new Trace(name);
    }

    // The shrunk name of create().
    public static Trace c(String name) {
        return create(name);
    }

    public void start() {
        if (startMs < 0) {
            startMs = SystemClock.elapsedRealtime();
        }
    }

    public void stop() {
        if (startMs >= 0 && stopMs < 0) {
            stopMs = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Takes any attribute unchecked; Firebase drops over-long keys or values and attributes beyond
     * its count cap.
     */
    public void putAttribute(String attribute, String value) {
        if (stopMs < 0) {
            attributes.put(attribute, value);
        }
    }

    public Map<String, String> getAttributes() {
        return new HashMap<>(attributes);
    }
}
