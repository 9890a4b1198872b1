/*
 * Static helpers that answer build questions. isDebug defers to isDebugBuild, which reads the
 * process-wide context from AppContextHolder. The other helpers take the caller's context instead.
 */
package apputil;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationManagerCompat;

import common.AppContextHolder;
import logging.Logger;

/** Build facts of the running app: debug build, version code, launcher icon, notification state. */
public final class BuildConfigHelper {

    public static final Logger logger = new Logger("BuildConfigHelper");
    /**
     * The same Logger object as logger, under a second name.
     */
    public static final Logger LOG = logger;

    private BuildConfigHelper() {
    }

    /** A debug build is one whose application is marked debuggable. */
    public static boolean isDebugBuild() {
        Context context = AppContextHolder.context;
        // It reports false before AppContextHolder has a context, so early callers always see a
        // release build.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebug() {
        return isDebugBuild();
    }

    /**
     * versionCode is deprecated in newer APIs, so the warning is suppressed; values above the int
     * range would need getLongVersionCode.
     */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            logger.error("Fail to get version code", e);
            return 0;
        }
    }

    public static int getIconResId(Context context) {
        return context.getApplicationInfo().icon;
    }

    public static boolean areNotificationsEnabled(Context context) {
        // This is the app-wide notification switch only; individual channels can still be off.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
