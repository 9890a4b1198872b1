package app.remoteconfig;

import storage.PrefsStorage;

import java.util.concurrent.TimeUnit;

public final class RemoteConfigHolder {
    public static final long refreshIntervalMillis = TimeUnit.HOURS.toMillis(12);
    public static final ConfigStore store = new ConfigStore(new PrefsStorage("frc_config"));

    public static final class ConfigStore {
        public final PrefsStorage storage;

        public ConfigStore(PrefsStorage prefsStorage) {
            this.storage = prefsStorage;
        }
    }
}
