// Stand-in for a Firebase Crashlytics internal (the Crashlytics entry object under an obfuscated name: its core holds the user metadata store); Crashlytics is not served here.
package settings;

import config.ConfigStore;

public class ConfigHolder {
    public final Core core;

    public ConfigHolder(ConfigStore store) {
        core = new Core(store);
    }

    public static class Core {
        public final ConfigStore store;

        public Core(ConfigStore store) {
            this.store = store;
        }
    }
}
