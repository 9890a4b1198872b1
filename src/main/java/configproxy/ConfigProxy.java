package configproxy;

import android.content.Context;
import android.content.SharedPreferences;

/** Long values in one preferences file. */
public final class ConfigProxy {
    public final String name;

    public ConfigProxy(String name) {
        this.name = name;
    }

    public long getLong(Context context, String key, long defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return preferences == null ? defaultValue : preferences.getLong(key, defaultValue);
    }

    public void setLong(Context context, String key, long value) {
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        if (preferences != null) {
            preferences.edit().putLong(key, value).apply();
        }
    }
}
