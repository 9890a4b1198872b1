/*
 * Thin static readers over one shared "main" preference store, each passing 0 or false as the
 * fallback; a caller needs a Context on every call.
 */
package app.launch;

import android.content.Context;

import prefs.PreferenceStore;

/** The app's "main" preferences. */
public final class AppPreferencesStore {
    public static final PreferenceStore preferences = new PreferenceStore("main");

    /** The version code recorded for this install (0 before the first start recorded it). */
    public static int getAppVersion(Context context) {
        // Argument order here puts the default before the key.
        return preferences.getInt(context, 0, "version_code");
    }

    public static boolean isDeveloperModeEnabled(Context context) {
        return preferences.getBoolean(context, "developer_mode_enabled", false);
    }

    public static boolean isDebugEnabled(Context context) {
        return preferences.getBoolean(context, "debug_enabled", false);
    }

    /**
     * Same answer as isDebugEnabled; both names read the "debug_enabled" flag.
     */
    public static boolean isDebugMode(Context context) {
        return isDebugEnabled(context);
    }

    public static int getPermissionRequestTimes(Context context) {
        return preferences.getInt(context, 0, "permission_request_times");
    }
}
