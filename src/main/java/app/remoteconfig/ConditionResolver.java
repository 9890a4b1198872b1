/*
 * Looks up conditional values through a pluggable KeySource, which stays unset until assigned;
 * with no source both lookups give null.
 */
package app.remoteconfig;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Conditional values: a key whose value is a JSON array of entries; the first entry gives the
 * value, read by the caller's parser.
 */
public final class ConditionResolver {
    public final RemoteConfigSettings settings;
    public KeySource source;
    public HashMap placeholders;

    public interface KeySource {
        boolean has(String key);

        JSONArray getArray(String key);
    }

    public interface ValueParser {
        Object a(JSONObject entry);
    }

    public ConditionResolver(RemoteConfigSettings settings) {
        this.settings = settings;
    }

    public String findKey(ConfigKey key) {
        final KeySource keySource = source;
        if (keySource == null) {
            return null;
        }
        // Test-name lookup is off here, so only the suffixed names and then the plain name are
        // tried.
        return KeyResolver.resolve(key, new KeyResolver.KeyChecker() {
            @Override
            public boolean hasKey(String name) {
                return keySource.has(name);
            }
        }, false, false);
    }

    public Object evaluate(String key, ValueParser parser) {
        JSONArray entries = source == null ? null : source.getArray(key);
        if (entries == null) {
            return null;
        }
        // Entries that are not JSON objects are skipped; the first object goes to the parser and
        // its result, even null, is returned, so an empty or all-non-object array gives null.
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.optJSONObject(i);
            if (entry != null) {
                return parser.a(entry);
            }
        }
        return null;
    }
}
