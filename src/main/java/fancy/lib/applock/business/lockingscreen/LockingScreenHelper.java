package fancy.lib.applock.business.lockingscreen;

import android.content.Context;

/** The app-lock setting that allows unlocking by fingerprint; it is on until switched off. */
public final class LockingScreenHelper {
    public static boolean isFingerprintUnlockEnabled(Context context) {
        return context.getSharedPreferences("app_lock", Context.MODE_PRIVATE).getBoolean("fingerprint_unlock_enabled", true);
    }

    public static void setFingerprintUnlockEnabled(Context context, boolean enabled) {
        context.getSharedPreferences("app_lock", Context.MODE_PRIVATE).edit().putBoolean("fingerprint_unlock_enabled", enabled).apply();
    }
}
