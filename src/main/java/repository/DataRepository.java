package repository;

import java.util.HashMap;

/**
 * Objects handed between screens by key, where an Intent cannot carry them.
 */
public final class DataRepository {
    private static final DataRepository instance = new DataRepository();

    private final HashMap<String, Object> values = new HashMap<>();

    public static DataRepository getInstance() {
        return instance;
    }

    public synchronized void put(Object value, String key) {
        values.put(key, value);
    }

    public synchronized Object get(String key) {
        return values.get(key);
    }
}
