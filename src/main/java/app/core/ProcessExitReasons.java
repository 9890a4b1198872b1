/*
 * Lists up to maxCount exit records for a package, with pid 0 selecting all processes; this needs
 * API 30.
 */
package app.core;

import android.app.ActivityManager;

import java.util.List;

public final class ProcessExitReasons {
   public static List getExitReasons(ActivityManager manager, String packageName, int maxCount) {
      return manager.getHistoricalProcessExitReasons(packageName, 0, maxCount);
   }
}
