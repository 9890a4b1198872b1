package app.patterndownload;

/**
 * Callbacks of a virus-pattern update.
 */
public final class PatternDownloadCallbacks {
    public interface Callback {
        /** On the main thread: updated tells whether a newer list was taken; version is the one in use. */
        void onPatternUpdateFinished(boolean updated, int version);
    }
}
