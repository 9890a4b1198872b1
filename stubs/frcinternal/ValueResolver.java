// Stand-in for Firebase Remote Config (renamed internals the app calls): values come from the defaults set and from values put in the activated container; nothing is fetched from a server.
package frcinternal;

import android.util.Log;

import java.util.regex.Pattern;

import com.google.firebase.remoteconfig.internal.b_2;

/** Reads values from the active configs, then the fallback (defaults). */
public class ValueResolver {
    public static final Pattern truePattern = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern falsePattern = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final ConfigContainer active;
    public final ConfigContainer fallback;

    public ValueResolver(ConfigContainer active, ConfigContainer fallback) {
        this.active = active;
        this.fallback = fallback;
    }

    public static String readString(ConfigContainer container, String key) {
        b_2 configs = container.getFetchedConfig();
        if (configs == null || !configs.b.has(key)) {
            return null;
        }
        return configs.b.optString(key, null);
    }

    public String getString(String key) {
        String value = readString(active, key);
        if (value != null) {
            return value;
        }
        value = readString(fallback, key);
        return value != null ? value : "";
    }

    /** Where a key's value comes from: 2 remote, 1 default, 0 static (none). */
    public ValueInfo getValueInfo(String key) {
        if (readString(active, key) != null) {
            return new ValueInfo(2);
        }
        return new ValueInfo(readString(fallback, key) != null ? 1 : 0);
    }

    public void cacheValue(String key, b_2 container) {
    }

    public static void logTypeMismatch(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }

    public static final class ValueInfo {
        public final int source;

        public ValueInfo(int source) {
            this.source = source;
        }
    }
}
