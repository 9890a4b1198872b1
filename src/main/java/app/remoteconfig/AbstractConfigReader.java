/*
 * Subclasses supply the typed lookups by ConfigKey; this base builds keys from group and name
 * strings and derives long values from the string lookup.
 */
package app.remoteconfig;

import android.text.TextUtils;

/**
 * Typed remote config values by group and key; a value that is missing or not ready gives the
 * caller's default.
 */
public abstract class AbstractConfigReader {
    public events.EventLogger eventLogger;

    public abstract ConfigObject getJsonObject(ConfigKey key, ConfigObject defaultValue);

    public abstract boolean getBoolean(ConfigKey key, boolean defaultValue);

    public abstract boolean getPrimitiveBoolean(String key);

    public abstract String getString(ConfigKey key, String defaultValue);

    public abstract double getDouble(ConfigKey key, double defaultValue);

    public ConfigKey getKey(String key) {
        // A null group means the name is the key alone; getKey("ads", "limit") names "ads_limit".
        return new ConfigKey(null, new String[]{key});
    }

    public ConfigKey getKey(String group, String key) {
        return new ConfigKey(group, new String[]{key});
    }

    public long getLong(ConfigKey key, long defaultValue) {
        String raw = getString(key, null);
        if (TextUtils.isEmpty(raw)) {
            return defaultValue;
        }
        try {
            // Parsing as double accepts decimals and exponents: "3.9" gives 3, "1e3" gives 1000,
            // "NaN" gives 0, and values beyond long range clamp to its limits; empty or
            // non-numeric text gives the default.
            return (long) Double.parseDouble(raw.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean getBoolean(String group, String key, boolean defaultValue) {
        return getBoolean(getKey(group, key), defaultValue);
    }

    /**
     * Default comes first in this overload's arguments.
     */
    public long getLong(long defaultValue, String group, String key) {
        return getLong(getKey(group, key), defaultValue);
    }

    public long getLongOrDefault(long defaultValue, String group, String key) {
        return getLong(defaultValue, group, key);
    }

    public String getString(String key, String defaultValue) {
        return getString(getKey(key), defaultValue);
    }
}
