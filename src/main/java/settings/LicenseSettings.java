package settings;

import prefs.PreferenceStore;

/**
 * The licence module's preferences.
 */
public final class LicenseSettings {
    public static final PreferenceStore instance = new PreferenceStore("license");
}
