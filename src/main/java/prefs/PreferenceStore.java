/*
 * Reads and writes int, long and boolean values in one private SharedPreferences file. Each call
 * looks the file up again by name, and writes go through apply.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** Reads and writes one preferences file. */
public final class PreferenceStore {
    /**
     * The name of the preferences file. Instances built with the same name share one file.
     */
    public final String name;

    public PreferenceStore(String name) {
        this.name = name;
    }

    /**
     * The argument order here is the default before the key, unlike getLong and getBoolean. A key
     * that holds a value of another type makes SharedPreferences throw ClassCastException.
     */
    public int getInt(Context context, int defaultValue, String key) {
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return preferences == null ? defaultValue : preferences.getInt(key, defaultValue);
    }

    public void setInt(Context context, int value, String key) {
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        if (preferences != null) {
            // apply updates the in-memory values at once and writes to disk in the background, so
            // a read right after this call sees the new value.
            preferences.edit().putInt(key, value).apply();
        }
    }

    /**
     * Here the key comes before the value, unlike setInt.
     */
    public void setLong(Context context, String key, long value) {
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        if (preferences != null) {
            preferences.edit().putLong(key, value).apply();
        }
    }

    public boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return preferences == null ? defaultValue : preferences.getBoolean(key, defaultValue);
    }

    public long getLong(Context context, String key, long defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return preferences == null ? defaultValue : preferences.getLong(key, defaultValue);
    }

    public void setBoolean(Context context, String key, boolean value) {
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        if (preferences != null) {
            preferences.edit().putBoolean(key, value).apply();
        }
    }
}
