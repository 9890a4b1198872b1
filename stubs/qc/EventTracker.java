// Stand-in for the Facebook SDK's app event tracker (renamed qc): records that it was started (called members only).
package qc;

import java.util.concurrent.atomic.AtomicBoolean;

public final class EventTracker {
    public static final EventTracker INSTANCE = new EventTracker();
    public static final AtomicBoolean enabled = new AtomicBoolean(false);
    public static volatile boolean started;

    public static void start() {
        started = true;
    }
}
