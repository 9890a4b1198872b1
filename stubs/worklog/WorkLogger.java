// Stand-in for WorkManager's logger (androidx.work.Logger, renamed worklog): writes to logcat.
package worklog;

import android.util.Log;

public final class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
