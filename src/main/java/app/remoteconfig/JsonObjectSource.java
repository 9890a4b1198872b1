/*
 * Adapts one JSONObject as a condition key source. getArray yields null when the key is missing or
 * its value is not a JSON array.
 */
package app.remoteconfig;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonObjectSource implements ConditionResolver.KeySource {
    public final JSONObject json;

    public JsonObjectSource(JSONObject json) {
        this.json = json;
    }

    @Override
    public final boolean has(String key) {
        return json.has(key);
    }

    @Override
    public final JSONArray getArray(String key) {
        return json.optJSONArray(key);
    }
}
