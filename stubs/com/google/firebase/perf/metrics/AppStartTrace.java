// Stand-in for Firebase Performance Monitoring's app start trace (com.google.firebase.perf.metrics.AppStartTrace): measures the start, uploads nothing.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.util.Timer;

import perfmetrics.TraceMessage;

public class AppStartTrace {

    // The app start trace being built.
    public final TraceMessage.Builder d = TraceMessage.newBuilder();
    // First draw and first pre-draw of the first screen.
    public Timer o;
    public Timer p;

    private final Timer processStart = new Timer();

    // The time the process started.
    public Timer b() {
        return processStart;
    }

    // Logs an experiment trace; there is no Firebase backend to send it to.
    public void d(TraceMessage.Builder trace) {
    }
}
