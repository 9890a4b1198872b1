package pro;

import android.content.Context;

import prefs.Preferences;

/** Values of the pro (license) registration, kept in the "pro" preferences. */
public final class ProConfig {
    public static final ProConfig instance = new ProConfig();
    private final Preferences prefs = new Preferences("pro");

    private ProConfig() {
    }

    public void setString(Context context, String key, String value) {
        prefs.putString(context, key, value);
    }
}
