package app.ads2;

/**
 * When ad work started (SystemClock.elapsedRealtime), set by AdsManager.markStartTime.
 */
public final class AdsStartTracker {
    private static final AdsStartTracker instance = new AdsStartTracker();

    public long startTime;

    public static AdsStartTracker getInstance() {
        return instance;
    }
}
