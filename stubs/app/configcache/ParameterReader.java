// Stand-in for Firebase Remote Config (renamed internals the app calls): values come from the defaults set and from values put in the activated container; nothing is fetched from a server.
package app.configcache;

import android.util.Log;

import com.google.firebase.remoteconfig.internal.b_2;

/** Reads parameters from the activated configs, then the defaults. */
public class ParameterReader {
    public final ConfigCache activatedCache;
    public final ConfigCache defaultsCache;

    public ParameterReader(ConfigCache activatedCache, ConfigCache defaultsCache) {
        this.activatedCache = activatedCache;
        this.defaultsCache = defaultsCache;
    }

    /** Tells personalization listeners a value was read; there are none. */
    public void notifyListeners(String key, b_2 container) {
    }

    public static void logMissingValue(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }
}
