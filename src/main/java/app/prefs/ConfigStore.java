package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags kept in one named SharedPreferences file.
 */
public final class ConfigStore {
    public final String name;

    public ConfigStore(String name) {
        this.name = name;
    }

    public boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return prefs == null ? defaultValue : prefs.getBoolean(key, defaultValue);
    }

    public void setBoolean(Context context, String key, boolean value) {
        SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        if (prefs != null) {
            prefs.edit().putBoolean(key, value).apply();
        }
    }
}
