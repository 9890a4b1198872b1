/*
 * Gives typed reads from one JSON object of remote config. Every getter first asks the shared
 * ConfigValueResolver for the raw value of its key. That value may come from a condition rule or
 * from a language- or region-suffixed key. The getter then converts the value and returns the
 * caller's default when the value is absent or cannot be converted.
 */
package app.remoteconfig;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigObject {
    public final JSONObject json;
    public final ConfigValueResolver reader;

    public ConfigObject(JSONObject json, ConfigValueResolver reader) {
        this.json = json;
        this.reader = reader;
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        Object raw = reader.getValue(key, json);
        // Numbers and booleans are turned into their text form so the converter always sees a
        // string. Null stays null, which lets the converter fall back to the default.
        String raw_ = raw instanceof String ? (String) raw : raw != null ? String.valueOf(raw) : null;
        return reader.store.toBoolean(raw_ != null ? raw_ : null, defaultValue);
    }

    public final int getInt(String key, int defaultValue) {
        Object raw = reader.getValue(key, json);
        Integer value;
        if (raw instanceof Integer) {
            value = (Integer) raw;
        } else if (raw instanceof Number) {
            // Other numeric types are narrowed with intValue, so a Double of 3.7 gives 3.
            value = ((Number) raw).intValue();
        } else if (raw instanceof String) {
            try {
                // Parsing as a double first accepts decimal text: "12.9" becomes 12 because the
                // cast truncates toward zero. "abc" throws and yields the default.
                value = (int) Double.parseDouble((String) raw);
            } catch (NumberFormatException e) {
                value = null;
            }
        } else {
            value = null;
        }
        return value != null ? value : defaultValue;
    }

    public final long getLong(String key, long defaultValue) {
        Object raw = reader.getValue(key, json);
        Long value;
        if (raw instanceof Long) {
            value = (Long) raw;
        } else if (raw instanceof Number) {
            value = ((Number) raw).longValue();
        } else if (raw instanceof String) {
            try {
                // Follows the same rule as getInt, so "1e3" parses to 1000 and non-numeric text
                // yields the default.
                value = (long) Double.parseDouble((String) raw);
            } catch (NumberFormatException e) {
                value = null;
            }
        } else {
            value = null;
        }
        return value != null ? value : defaultValue;
    }

    public final String getString(String key, String defaultValue) {
        Object raw = reader.getValue(key, json);
        String value = raw instanceof String ? (String) raw
                : raw != null ? String.valueOf(raw)
                        : null;
        return value != null ? value : defaultValue;
    }

    /**
     * Unlike getLong, conversion goes through the value store's toLong, which takes the default as
     * its first argument.
     */
    public final long getLongWithDefault(long defaultValue, String key) {
        Object raw = reader.getValue(key, json);
        String raw_ = raw instanceof String ? (String) raw : raw != null ? String.valueOf(raw) : null;
        return reader.store.toLong(defaultValue, raw_ != null ? raw_ : null);
    }

    public final ConfigArray getArray(String key) {
        Object raw = reader.getValue(key, json);
        // Only a value that is already a JSON array counts. A string holding array text is not
        // parsed here, and the method returns null rather than an empty wrapper.
        JSONArray arrayRaw = raw instanceof JSONArray ? (JSONArray) raw : null;
        return arrayRaw != null ? new ConfigArray(arrayRaw, reader) : null;
    }

    @Override
    public final String toString() {
        return json.toString();
    }
}
