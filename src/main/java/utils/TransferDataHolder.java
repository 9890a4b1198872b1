package utils;

import java.util.HashMap;

/**
 * Hands data that is too large for an Intent from one screen to the next, under a key; taking it
 * removes it.
 */
public final class TransferDataHolder {
    private static final TransferDataHolder INSTANCE = new TransferDataHolder();
    private final HashMap<String, Object> data = new HashMap<>();

    public static TransferDataHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void put(Object value, String key) {
        data.put(key, value);
    }

    public synchronized Object take(String key) {
        return data.remove(key);
    }
}
