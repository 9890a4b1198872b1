/*
 * Asks ActivityManager for at most one historical exit record of the package; pid 0 matches any
 * process.
 */
package app.core;

import android.app.ActivityManager;

import java.util.List;

public final class ExitReasonUtil {
    public static List getExitReasons(ActivityManager activityManager, String packageName) {
        return activityManager.getHistoricalProcessExitReasons(packageName, 0, 1);
    }
}
