package logplatform;

import android.util.Log;

/** Where the log set-up reports its own problems. */
public final class LogPlatform {
    public static final LogPlatform instance = new LogPlatform();

    public void warnAlreadyInitialized() {
        Log.w("LogManager", "LogManager is already initialized, do not initialize again");
    }
}
