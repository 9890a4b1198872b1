// Stand-in for Firebase Remote Config (renamed internals the app calls): values come from the defaults set and from values put in the activated container; nothing is fetched from a server.
package frcinternal;

import java.util.LinkedHashSet;

import frc.RealtimeUpdateListener;

/** Realtime config updates: listeners are kept, no update ever arrives. */
public class RealtimeMonitor {
    public final LinkedHashSet<RealtimeUpdateListener> listeners = new LinkedHashSet<>();

    public synchronized RealtimeRegistration add(RealtimeUpdateListener listener) {
        listeners.add(listener);
        return new RealtimeRegistration(this, listener);
    }

    public static final class RealtimeRegistration {
        public final RealtimeMonitor monitor;
        public final RealtimeUpdateListener listener;

        public RealtimeRegistration(RealtimeMonitor monitor, RealtimeUpdateListener listener) {
            this.monitor = monitor;
            this.listener = listener;
        }
    }
}
