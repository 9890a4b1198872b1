// Stand-in for the BidMachine MRAID renderer, an ad SDK piece: a JSON object as a map, and a JSON number as a long.
package app.ui.util;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class JsonUtils {
    public static Map<String, Object> toMap(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.opt(key);
            map.put(key, value instanceof JSONObject ? toMap((JSONObject) value) : value);
        }
        return map;
    }

    public static Long toLong(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : null;
    }
}
