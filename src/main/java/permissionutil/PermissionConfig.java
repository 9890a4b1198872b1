/*
 * Static checks and settings launchers shared by the permission helpers. The is... methods turn
 * system state into 1 or 0 for notification access, usage access, accessibility and all-files
 * access. The requestPermission methods and openAppSettings start system screens and fall back to
 * the app's details page. Each launch failure is logged and never rethrown.
 */
package permissionutil;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import logging.Logger;

/** Permission states shared by the ROM helpers: 1 granted, 0 not granted. */
public final class PermissionConfig {
    public static final Logger LOGGER = new Logger("PermissionConfig");

    /** The extra (all-files) permission exists from Android 11. */
    public static boolean isAndroidSupported() {
        return Build.VERSION.SDK_INT >= 30;
    }

    public static int isNotificationAccessGranted(Context context) {
        // Gives 1 only when this package is among the enabled notification-listener packages.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName()) ? 1 : 0;
    }

    public static int isUsageAccessGranted(Context context) {
        android.app.AppOpsManager appOps = (android.app.AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // A missing AppOpsManager counts as MODE_ERRORED, so every mode but MODE_ALLOWED,
        // MODE_DEFAULT included, gives 0.
        int mode = appOps == null ? android.app.AppOpsManager.MODE_ERRORED
                : appOps.checkOpNoThrow(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), context.getPackageName());
        return mode == android.app.AppOpsManager.MODE_ALLOWED ? 1 : 0;
    }

    public static int isAccessibilityEnabled(Context context) {
        // The setting is a colon-separated list of flattened component names, e.g.
        // "a.b/.Svc:c.d/.Other", and each entry's package is compared with this app's.
        String services = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (TextUtils.isEmpty(services)) {
            return 0;
        }
        for (String service : services.split(":")) {
            // Entries that do not parse give null and are skipped.
            ComponentName name = ComponentName.unflattenFromString(service);
            if (name != null && context.getPackageName().equals(name.getPackageName())) {
                return 1;
            }
        }
        return 0;
    }

    public static int isExtraPermissionGranted() {
        // isAndroidSupported is tested first, so isExternalStorageManager is reached only on API
        // 30 and above.
        return isAndroidSupported() && android.os.Environment.isExternalStorageManager() ? 1 : 0;
    }

    /** Opens the system screen of permission type 0 (usage access); if it is missing and fallBack, the app's settings. */
    public static void requestPermission(Activity activity, int type, boolean fallBack) {
        try {
            // The type argument is not read; this opens the usage access list for any type.
            activity.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        } catch (Exception e) {
            LOGGER.error("Fail to open usage access settings", e);
            if (fallBack) {
                openAppSettings(activity);
            }
        }
    }

    /** Permission type 257: battery optimization ignored for this app (the ignore-battery dialogs' grant button). */
    public static final int TYPE_IGNORE_BATTERY_OPTIMIZATION = 257;

    /** Asks for permission type 257 with the system's request; other types as {@link #requestPermission(Activity, int, boolean)}. */
    public static void requestPermission(Activity activity, int type) {
        // Every type other than 257 goes to the usage access screen with fallBack true.
        if (type != TYPE_IGNORE_BATTERY_OPTIMIZATION) {
            requestPermission(activity, type, true);
            return;
        }
        try {
            // The package: data asks the system to exempt this app in particular.
            activity.startActivity(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + activity.getPackageName())));
        } catch (Exception e) {
            LOGGER.error("Fail to request ignoring battery optimization", e);
            openAppSettings(activity);
        }
    }

    public static void openAppSettings(Activity activity) {
        // Uri.fromParts builds "package:" plus the app's name, which points the details screen at
        // this app.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            LOGGER.error("Fail to open app settings", e);
        }
    }
}
