// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package perf;

/** Performance monitoring entry point. */
public final class PerformanceTracker {
    private static final PerformanceTracker instance = new PerformanceTracker();

    public static PerformanceTracker getInstance() {
        return instance;
    }
}
