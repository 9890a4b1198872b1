package monitor;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

/** Listeners told when the device storage has changed (files cleaned or added). */
public final class StorageMonitorHolder {
    private static final StorageMonitorHolder instance = new StorageMonitorHolder();
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public interface Listener {
        void onStorageChanged();
    }

    public static StorageMonitorHolder getInstance(Context context) {
        return instance;
    }

    public void register(Listener listener) {
        listeners.addIfAbsent(listener);
    }

    public void notifyStorageChanged() {
        for (Listener listener : listeners) {
            listener.onStorageChanged();
        }
    }
}
