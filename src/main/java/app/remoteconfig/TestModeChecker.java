/*
 * Reads the test_enabled flag from the app_remote_config preferences, false when unset; key
 * resolution receives it as an argument.
 */
package app.remoteconfig;

import android.content.ContextWrapper;

import prefs.Preferences;

public final class TestModeChecker {
    public static final Preferences prefs = new Preferences("app_remote_config");

    public static boolean isTestEnabled(ContextWrapper wrapper) {
        return prefs.getBoolean(wrapper, "test_enabled", false);
    }
}
