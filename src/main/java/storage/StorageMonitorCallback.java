package storage;

import android.os.SystemClock;

import monitor.StorageMonitorHolder;

/** Rescans the storage when it is reported changed. */
public final class StorageMonitorCallback implements StorageMonitorHolder.Listener {
    public final StorageMonitor monitor;

    public StorageMonitorCallback(StorageMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onStorageChanged() {
        monitor.new ScanThread(SystemClock.elapsedRealtime()).start();
    }
}
