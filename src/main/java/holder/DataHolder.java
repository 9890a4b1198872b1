package holder;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands objects from one screen to the next under a key (too large or not parcelable for an
 * Intent extra).
 */
public final class DataHolder {
    public static final DataHolder INSTANCE = new DataHolder();
    public final Map<String, Object> values = new HashMap<>();

    public static DataHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void put(Object value, String key) {
        values.put(key, value);
    }

    public synchronized Object get(String key) {
        return values.get(key);
    }

    /** Returns the value and drops it, so it is handed over once. */
    public synchronized Object retrieve(String key) {
        return values.remove(key);
    }
}
