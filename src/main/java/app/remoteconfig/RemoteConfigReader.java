/*
 * Provides typed getters over remote config keys, each returning the caller's default, or null or
 * false, until ready is set. resolveValue finds a value in two steps. It first tries a conditional
 * entry from the ConditionResolver, evaluated as a string. Failing that, it reads the plain remote
 * string under the key that KeyResolver chooses, trimmed. JSON objects and arrays are parsed once
 * and cached by the key's text in objectCache and arrayCache, which RemoteConfigActivator clears
 * on activation. getDouble has an extra route that reads numbers straight from the activated and
 * default parameter sets.
 */
package app.remoteconfig;

import android.text.TextUtils;

import common.AppContextHolder;
import logging.Logger;
import app.configcache.ConfigCache;
import app.configcache.ParameterReader;
import app.core.StringValueParser;
import logging.LogHelper;
import app.frc.FrcController;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigReader extends AbstractConfigReader {
    public RemoteConfigSettings source;
    /**
     * Converts raw strings to typed values and holds the com_Placeholders map set by
     * loadPlaceholders.
     */
    public volatile ValueConverter valueStore;
    public volatile KeyResolver conditions;
    public volatile ConditionResolver resolver;
    public volatile FrcController firebase;
    public ConfigValueResolver reader;
    /**
     * These are plain HashMaps keyed by ConfigKey.toString(); each entry stays until the map is
     * cleared.
     */
    public final HashMap objectCache = new HashMap<>();
    public final HashMap arrayCache = new HashMap<>();
    public static final Logger LOG = new Logger(Logger.createTag(""));

    /**
     * Accepts a condition key only when the remote config holds that key.
     */
    public final KeyResolver.KeyChecker conditionFilter = new KeyResolver.KeyChecker() {
        @Override
        public final boolean hasKey(String conditionKey) {
            return RemoteConfigManager2.hasRemoteKey(conditionKey);
        }
    };

    /**
     * The field is volatile so reader threads see the switch to ready; until then no getter
     * touches the resolvers.
     */
    public volatile boolean ready = false;

    @Override
    public final ConfigObject getJsonObject(ConfigKey key, ConfigObject defaultValue) {
        if (!ready) {
            LOG.debug("getRawJSONObject. RemoteConfigController is not ready, return default");
            return defaultValue;
        }

        String json = resolveValue(key);
        if (TextUtils.isEmpty(json)) {
            return defaultValue;
        }

        String cacheKey = key.toString();
        // The cache is checked after resolving, so each call pays the resolve cost but each key
        // text is parsed only once. A cached object keeps its old content until the caches are
        // cleared.
        if (objectCache.containsKey(cacheKey)) {
            return (ConfigObject) objectCache.get(cacheKey);
        }

        JSONObject jsonObj;
        try {
            jsonObj = new JSONObject(json);
        } catch (JSONException e) {
            // Values may be stored URL-encoded. For example, "%7B%22a%22%3A1%7D" fails as JSON,
            // decodes to {"a":1} and then parses.
            try {
                jsonObj = new JSONObject(URLDecoder.decode(json, "UTF-8"));
            } catch (JSONException | UnsupportedEncodingException e2) {
                LOG.error(null, e);
                return defaultValue;
            }
        }

        ConfigObject config = new ConfigObject(jsonObj, reader);
        objectCache.put(cacheKey, config);
        return config;
    }

    @Override
    public final boolean getBoolean(ConfigKey key, boolean defaultValue) {
        if (!ready) {
            LOG.debug("getBoolean. RemoteConfigController is not ready, return default. " +
                    "Key: " + key + ", defaultValue: " + defaultValue);
            return defaultValue;
        }

        String rawValue = resolveValue(key);
        // Empty text, which is also what a missing key gives, returns the default before any
        // conversion.
        return TextUtils.isEmpty(rawValue) ? defaultValue
                : valueStore.toBoolean(rawValue, defaultValue);
    }

    @Override
    public final boolean getPrimitiveBoolean(String key) {
        if (!ready) {
            LOG.debug("getPrimitiveBoolean. RemoteConfigController is not ready, return false. Key: ".concat(key));
            return false;
        }
        // Reads the key straight from the remote config helper, bypassing condition rules and key
        // variants.
        return RemoteConfigManager2.getBoolean(key, false);
    }

    @Override
    public final String getString(ConfigKey key, String defaultValue) {
        if (!ready) {
            LOG.debug("getString. RemoteConfigController is not ready, return default. " +
                    "Key: " + key + ", defaultValue:" + defaultValue);
            return defaultValue;
        }

        String value = resolveValue(key);
        return TextUtils.isEmpty(value) ? defaultValue : valueStore.toStringValue(value, defaultValue);
    }

    /**
     * Returns the first value found among four sources, in this order: a condition or string
     * value, the activated number, the default-set number, then the caller's default.
     */
    @Override
    public final double getDouble(ConfigKey key, double defaultValue) {
        if (!ready) {
            LOG.debug("getLong. RemoteConfigController is not ready, return default. " +
                    "Key: " + key + ", defaultValue:" + defaultValue);
            return defaultValue;
        }

        String value = resolveValue(key);
        // An empty value triggers a second lookup that reads a native double from the parameter
        // sets instead of parsing text.
        if (TextUtils.isEmpty(value)) {
            String frcKey = KeyResolver.resolve(key, conditions.keyChecker,
                    false, TestModeChecker.isTestEnabled(AppContextHolder.context));
            if (!TextUtils.isEmpty(frcKey)) {
                if (!RemoteConfigManager2.isReady()) {
                    LogHelper.logWithKey("Frc is not ready. Key:", frcKey, RemoteConfigManager2.log);
                    return defaultValue;
                }
                String mappedKey = RemoteConfigManager2.resolveKey(frcKey);
                if (!RemoteConfigManager2.hasRemoteKey(mappedKey)) {
                    return defaultValue;
                }
                // Read the number straight from the activated values, then from the defaults
                ParameterReader handler = RemoteConfigManager2.firebaseConfig.parameterReader;
                ConfigCache activated = handler.activatedCache;
                com.google.firebase.remoteconfig.internal.b_2 container = activated.getCurrent();
                Double activatedValue;
                // getDouble throws JSONException for a missing key or non-numeric text, and that
                // case is treated as absent.
                if (container != null) {
                    try {
                        activatedValue = container.b.getDouble(mappedKey);
                    } catch (JSONException e) {
                        activatedValue = null;
                    }
                } else {
                    activatedValue = null;
                }
                if (activatedValue != null) {
                    // Listeners are notified only when the value comes from the activated set,
                    // never for defaults.
                    handler.notifyListeners(mappedKey, activated.getCurrent());
                    return activatedValue;
                }
                com.google.firebase.remoteconfig.internal.b_2 defaults = handler.defaultsCache.getCurrent();
                Double defaultsValue = null;
                if (defaults != null) {
                    try {
                        defaultsValue = defaults.b.getDouble(mappedKey);
                    } catch (JSONException e) {
                        // missing or not a number
                    }
                }
                if (defaultsValue != null) {
                    return defaultsValue;
                }
                // Reached only when neither set holds a number for the key.
                ParameterReader.logMissingValue(mappedKey, "Double");
                return defaultValue;
            }
        } else if (!valueStore.isNullValue(value)) {
            // A value the store marks as its null value skips this branch and returns the default.
            // Otherwise placeholders are replaced after trimming and the text must parse: "1.5"
            // gives 1.5, while "abc" is logged and gives the default.
            value = valueStore.replacePlaceholders(value.trim());
            try {
                return Double.parseDouble(value);
            } catch (NumberFormatException e) {
                ValueConverter.LOG.error(null, e);
                return defaultValue;
            }
        }
        return defaultValue;
    }

    /**
     * Goes through getArrayValue, so it shares the array cache; turning entries into strings is
     * left to the value store.
     */
    public final String[] getStringArray(ConfigKey key, String[] defaultValue) {
        if (!ready) {
            LOG.debug("getStringArray. RemoteConfigController is not ready, return default. Key: " + key);
            return defaultValue;
        }

        ConfigArray jsonArray = getArrayValue(key);
        return jsonArray == null ? defaultValue : valueStore.toStringArray(jsonArray.array, defaultValue);
    }

    /**
     * Follows the same flow as getJsonObject but returns null instead of a caller default, and
     * caches ConfigArray wrappers in arrayCache.
     */
    public final ConfigArray getArrayValue(ConfigKey key) {
        if (!ready) {
            LOG.debug("getJsonArray. RemoteConfigController is not ready, return default");
            return null;
        }

        String json = resolveValue(key);
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        String cacheKey = key.toString();
        if (arrayCache.containsKey(cacheKey)) {
            return (ConfigArray) arrayCache.get(cacheKey);
        }

        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(json);
        } catch (JSONException e) {
            try {
                jsonArray = new JSONArray(URLDecoder.decode(json, "UTF-8"));
            } catch (JSONException | UnsupportedEncodingException e3) {
                LOG.error(null, e);
                return null;
            }
        }

        ConfigArray config = new ConfigArray(jsonArray, reader);
        arrayCache.put(cacheKey, config);
        return config;
    }

    /**
     * Recursively follows path from index onward through nested objects and returns the last
     * segment as a string. With path {"a","b","c"} and index 1, it reads object b from obj and
     * then string c. It returns null for paths shorter than two, an index past the end, or a
     * middle step that is missing or not an object.
     */
    public static String walkObjectPath(ConfigObject obj, String[] path, int index) {
        if (path.length < 2 || index >= path.length) {
            return null;
        }

        if (index == path.length - 1) {
            return obj.getString(path[index], null);
        }

        ConfigValueResolver objReader = obj.reader;
        Object raw = objReader.getValue(path[index], obj.json);
        // Each nested lookup goes through the same resolver, so conditions and key variants apply
        // at every level.
        JSONObject nestedJson = raw instanceof JSONObject ? (JSONObject) raw : null;
        ConfigObject next = nestedJson == null ? null : new ConfigObject(nestedJson, objReader);
        return next != null ? walkObjectPath(next, path, index + 1) : null;
    }

    /**
     * Condition placeholders are shared by this reader's resolver and by the resolver inside the
     * JSON-object reader, while value placeholders go to the converter. It is called on each
     * activation, so new remote maps take effect.
     */
    public final void loadPlaceholders() {
        HashMap placeholders = FrcController.getStringMap("com_ConditionPlaceholders");
        resolver.placeholders = placeholders;
        valueStore.placeholders = FrcController.getStringMap("com_Placeholders");
        reader.jsonResolver.placeholders = placeholders;
    }

    /**
     * Returns null when nothing is found. The remote fallback is trimmed, while a conditional
     * value is returned exactly as evaluated.
     */
    public final String resolveValue(ConfigKey key) {
        String rawValue = resolver.findKey(key);
        String value = null;
        if (!TextUtils.isEmpty(rawValue)) {
            value = (String) resolver.evaluate(rawValue, new StringValueParser());
        }

        if (TextUtils.isEmpty(value)) {
            // No conditional value: fall back to the Firebase string value
            String frcKey = KeyResolver.resolve(key, conditions.keyChecker,
                    false, TestModeChecker.isTestEnabled(AppContextHolder.context));
            // An empty chosen key means no variant exists remotely, so the result is null.
            if (!TextUtils.isEmpty(frcKey)) {
                // This can return null even while this reader is ready, because the remote client
                // has its own readiness.
                if (!RemoteConfigManager2.isReady()) {
                    LogHelper.logWithKey("Frc is not ready. Key:", frcKey, RemoteConfigManager2.log);
                    return null;
                }
                String mappedKey = RemoteConfigManager2.resolveKey(frcKey);
                if (RemoteConfigManager2.hasRemoteKey(mappedKey)) {
                    return RemoteConfigManager2.firebaseConfig.getString(mappedKey).trim();
                }
            }
            return null;
        }

        return value;
    }
}
