/*
 * Reads the app-lock settings from the private "app_lock" preferences. The lock type defaults to 1
 * when unset, and the enabled flag defaults to false.
 */
package locktype;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the app-lock type (1 pattern, 2 PIN) and whether the lock is on.
 */
public final class LockTypeProvider {
    public static int getLockType(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        // A stored value other than 1 or 2 is returned unchanged.
        return preferences == null ? 1 : preferences.getInt("lock_type", 1);
    }

    public static boolean isEnabled(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        return preferences != null && preferences.getBoolean("lock_enabled", false);
    }
}
