/*
 * Reads and writes boolean, string and long values in one private SharedPreferences file. Each
 * call fetches the file through prefs, and writes go through apply.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in one named SharedPreferences file.
 */
public final class Preferences {
    public final String name;

    public Preferences(String name) {
        this.name = name;
    }

    /**
     * Looks the file up again on each call instead of caching it.
     */
    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences prefs = prefs(context);
        return prefs == null ? defaultValue : prefs.getBoolean(key, defaultValue);
    }

    /**
     * Returns exactly what getBoolean returns, with the same arguments.
     */
    public boolean getBooleanPref(Context context, String key, boolean defaultValue) {
        return getBoolean(context, key, defaultValue);
    }

    public String getString(Context context, String key, String defaultValue) {
        SharedPreferences prefs = prefs(context);
        return prefs == null ? defaultValue : prefs.getString(key, defaultValue);
    }

    /**
     * Putting a null value removes the key, so the next getString returns its default.
     */
    public void putString(Context context, String key, String value) {
        SharedPreferences prefs = prefs(context);
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }

    /**
     * A key that holds a value of another type makes SharedPreferences throw ClassCastException.
     */
    public long getLong(Context context, String key, long defaultValue) {
        SharedPreferences prefs = prefs(context);
        return prefs == null ? defaultValue : prefs.getLong(key, defaultValue);
    }

    public void putLong(Context context, String key, long value) {
        SharedPreferences prefs = prefs(context);
        if (prefs != null) {
            prefs.edit().putLong(key, value).apply();
        }
    }
}
