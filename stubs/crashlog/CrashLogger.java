// Stand-in for Firebase Crashlytics' logger (renamed): writes to logcat.
package crashlog;

import android.util.Log;

public class CrashLogger {
    public static final CrashLogger instance = new CrashLogger();

    public void debug(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void warn(String message, Throwable t) {
        Log.w("FirebaseCrashlytics", message, t);
    }
}
