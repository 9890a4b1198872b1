/*
 * Reads the verbose-logging switch from the private "main" preferences, giving false when the key
 * is absent or the preferences are null.
 */
package launch;

import android.content.Context;
import android.content.SharedPreferences;

/** Developer settings kept in the "main" preferences. */
public final class DebugConfig {
    public static boolean isVerboseLogEnabled(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        return preferences != null && preferences.getBoolean("verbose_log_enabled", false);
    }
}
