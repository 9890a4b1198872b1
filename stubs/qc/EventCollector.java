// Stand-in for the Facebook SDK's app event collector (renamed qc): stopping it stops the tracker (called members only).
package qc;

public final class EventCollector {
    public static void stop() {
        EventTracker.enabled.set(false);
    }
}
