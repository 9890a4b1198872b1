package monitor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The device monitor: once a listener is registered it ticks every {@link #PERIOD_MS} on a
 * background timer, and each tick tells every listener, on the main thread (they update views), to take a new
 * reading (storage, traffic).
 */
public final class StorageMonitorHolder {
    public static final long PERIOD_MS = 2000L;
    private static final StorageMonitorHolder instance = new StorageMonitorHolder();
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Timer timer;

    public interface Listener {
        void onStorageChanged();
    }

    public static StorageMonitorHolder getInstance(Context context) {
        return instance;
    }

    public synchronized void register(Listener listener) {
        listeners.addIfAbsent(listener);
        if (timer == null) {
            timer = new Timer("device-monitor", true);
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mainHandler.post(StorageMonitorHolder.this::notifyStorageChanged);
                }
            }, PERIOD_MS, PERIOD_MS);
        }
    }

    public void notifyStorageChanged() {
        for (Listener listener : listeners) {
            listener.onStorageChanged();
        }
    }
}
