// Stand-in for the BidMachine SDK's preference helper (an SDK piece), called members only.
package util;

import android.content.SharedPreferences;

public final class PreferenceUtils {
    /** The stored long, or the default when the key is missing or holds another type. */
    public static long getLong(SharedPreferences prefs, String key, long defaultValue) {
        try {
            return prefs.getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }
}
