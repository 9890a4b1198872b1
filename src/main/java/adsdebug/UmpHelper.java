package adsdebug;

import android.content.Context;

/**
 * Whether consent is asked as in the EEA with this device as a test device (debug only).
 */
public final class UmpHelper {
    public static boolean isTestUmpEnabled(Context context) {
        return context.getSharedPreferences("th_ump_config", Context.MODE_PRIVATE).getBoolean("test_ump_enabled", false);
    }

    public static void setTestUmpEnabled(Context context, boolean enabled) {
        context.getSharedPreferences("th_ump_config", Context.MODE_PRIVATE).edit().putBoolean("test_ump_enabled", enabled).apply();
        consent.UmpConsentHelper.debugEnabled = enabled;
    }
}
