package storage;

import monitor.StorageMonitorHolder;
import theme.ThemeHelper;

/** Reloads the storage usage on each tick of the device monitor. */
public final class StorageMonitorCallback implements StorageMonitorHolder.Listener {
    public final StorageMonitor monitor;

    public StorageMonitorCallback(StorageMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onStorageChanged() {
        ThemeHelper.state = ThemeHelper.loadState();
    }
}
