/*
 * Turns one remote config value, a JSON object, into a name-to-string map; the result is empty,
 * never null, when config is not ready, the key is absent or the text fails to parse (logged).
 */
package app.frc;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.remoteconfig.RemoteConfigManager2;

/**
 * Reads a remote config value that holds a JSON object of strings, such as the placeholders.
 */
public final class FrcController {
    public static HashMap getStringMap(String key) {
        HashMap<String, String> map = new HashMap<>();
        if (!RemoteConfigManager2.isReady() || !RemoteConfigManager2.hasRemoteKey(key)) {
            return map;
        }
        try {
            JSONObject json = new JSONObject(RemoteConfigManager2.firebaseConfig.getString(key));
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String name = keys.next();
                // Non-string members come back as text, e.g. 5 as "5".
                map.put(name, json.optString(name));
            }
        } catch (JSONException e) {
            RemoteConfigManager2.log.error(null, e);
        }
        return map;
    }
}
