/*
 * Reads string values from the private SharedPreferences file whose name is given.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads values from one named SharedPreferences file.
 */
public final class PreferenceConfig {
    public final String name;

    public PreferenceConfig(String name) {
        this.name = name;
    }

    public String getString(Context context, String key, String defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // The file is looked up on every call. defaultValue covers a missing file or key.
        return prefs == null ? defaultValue : prefs.getString(key, defaultValue);
    }
}
