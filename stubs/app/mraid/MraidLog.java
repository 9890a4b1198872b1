// Stand-in for the BidMachine MRAID renderer, an ad SDK piece: its log, written to logcat.
package app.mraid;

import android.util.Log;

public final class MraidLog {
    public static int level = Log.INFO;

    public static void debug(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void error(String tag, Throwable error) {
        Log.e(tag, "MRAID error", error);
    }
}
