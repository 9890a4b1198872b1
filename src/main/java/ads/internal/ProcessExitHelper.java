/*
 * Returns at most 10 recorded process exit reasons for a package; a pid of 0 includes records from
 * any of its processes.
 */
package ads.internal;

import android.app.ActivityManager;

import java.util.List;

public final class ProcessExitHelper {
    public static List getProcessExitReasons(ActivityManager manager, String packageName) {
        return manager.getHistoricalProcessExitReasons(packageName, 0, 10);
    }
}
