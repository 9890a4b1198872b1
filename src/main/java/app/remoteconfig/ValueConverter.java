/*
 * Converts raw config text to booleans, longs, strings and string arrays, each falling back to the
 * caller's default for missing or unusable text; every conversion runs replacePlaceholders on the
 * text first.
 */
package app.remoteconfig;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

import logging.Logger;

/**
 * Turns raw remote config strings into typed values, after putting the placeholders' values in.
 */
public final class ValueConverter {
    public static final Logger LOG = new Logger("ValueConverter");
    public static final ValueConverter DEFAULT = new ValueConverter();

    public HashMap placeholders;
    public int retryLimit;

    public boolean isNullValue(String raw) {
        // Case and surrounding spaces are ignored, so " NULL " counts as null.
        return raw == null || "null".equalsIgnoreCase(raw.trim());
    }

    /** Each "{name}" is replaced with the placeholder's value. */
    public String replacePlaceholders(String raw) {
        if (raw == null || placeholders == null) {
            return raw;
        }
        String result = raw;
        for (Object entry : placeholders.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            // E.g. with app mapped to "Cleaner", "Open {app}" becomes "Open Cleaner"; a null
            // placeholder value is written as "null".
            result = result.replace("{" + e.getKey() + "}", String.valueOf(e.getValue()));
        }
        return result;
    }

    public boolean toBoolean(String raw, boolean defaultValue) {
        if (TextUtils.isEmpty(raw) || isNullValue(raw)) {
            return defaultValue;
        }
        String value = replacePlaceholders(raw.trim());
        // Only true/false in any case and 1/0 are read; "yes" or blank text after trimming gives
        // the default.
        if ("true".equalsIgnoreCase(value) || "1".equals(value)) {
            return true;
        }
        if ("false".equalsIgnoreCase(value) || "0".equals(value)) {
            return false;
        }
        return defaultValue;
    }

    public long toLong(long defaultValue, String raw) {
        if (TextUtils.isEmpty(raw) || isNullValue(raw)) {
            return defaultValue;
        }
        try {
            // Parsed as double then truncated: "2.7" gives 2.
            return (long) Double.parseDouble(replacePlaceholders(raw.trim()));
        } catch (NumberFormatException e) {
            LOG.error(null, e);
            return defaultValue;
        }
    }

    public String toStringValue(String raw, String defaultValue) {
        if (raw == null || isNullValue(raw)) {
            return defaultValue;
        }
        // Empty text is returned as is rather than the default.
        return replacePlaceholders(raw);
    }

    public String[] toStringArray(JSONArray array, String[] defaultValue) {
        if (array == null) {
            return defaultValue;
        }
        String[] values = new String[array.length()];
        for (int i = 0; i < values.length; i++) {
            // Elements that read as null become empty strings.
            values[i] = toStringValue(array.optString(i), "");
        }
        return values;
    }
}
