/*
 * Holds the shared 12-hour refresh window and the frc_config preferences store, where
 * RemoteConfigManager2 keeps refresh times and version ids.
 */
package app.remoteconfig;

import prefs.Preferences;

import java.util.concurrent.TimeUnit;

public final class RemoteConfigHolder {
    public static final long refreshIntervalMillis = TimeUnit.HOURS.toMillis(12);
    public static final ConfigStore store = new ConfigStore(new Preferences("frc_config"));

    public static final class ConfigStore {
        public final Preferences storage;

        public ConfigStore(Preferences prefsStorage) {
            this.storage = prefsStorage;
        }
    }
}
