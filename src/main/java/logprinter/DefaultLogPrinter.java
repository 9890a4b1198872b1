/*
 * Prints log lines to logcat and clamps the level into logcat's range, so 0 prints as VERBOSE and
 * 9 as ASSERT.
 */
package logprinter;

import android.util.Log;

/** Prints log lines to logcat. */
public final class DefaultLogPrinter implements LogPrinter {
    @Override
    public void println(int level, String tag, String message) {
        Log.println(Math.max(Log.VERBOSE, Math.min(level, Log.ASSERT)), tag, message);
    }
}
