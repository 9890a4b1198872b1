/*
 * Reads and writes one boolean flag in a private preferences file. NotificationCleanManager checks
 * this flag before it takes any notification, and its enable() sets the flag.
 */
package notificationclean;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The cleaner's on/off switch, kept in the "notification_clean" preferences.
 */
public final class NotificationCleanConfig {
    public static boolean isEnabled(Context context) {
        SharedPreferences sp = context.getSharedPreferences("notification_clean", Context.MODE_PRIVATE);
        // An absent key reads as false, so the cleaner stays off until setEnabled(true) has run at
        // least once.
        return sp != null && sp.getBoolean("notification_clean_enabled", false);
    }

    public static void setEnabled(Context context, boolean enabled) {
        // apply() writes to disk in the background, while a read made right after it already sees
        // the new value.
        context.getSharedPreferences("notification_clean", Context.MODE_PRIVATE).edit()
                .putBoolean("notification_clean_enabled", enabled).apply();
    }
}
