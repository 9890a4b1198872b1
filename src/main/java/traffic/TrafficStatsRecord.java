package traffic;

import android.content.Context;

/** The device's total traffic counters at a moment (elapsed real time), the baseline for traffic figures. */
public final class TrafficStatsRecord {
    public final Context context;
    public long rxBytes;
    public long txBytes;
    public long timestamp;

    public final java.util.List<TrafficStatsListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    public NetworkSpeed snapshot;
    public final monitor.StorageMonitorHolder.Listener callback = this::refresh;

    public TrafficStatsRecord(Context context) {
        this.context = context;
    }

    /**
     * Measures the speed since the last refresh from the device's byte counters and tells the
     * listeners.
     */
    public void refresh() {
        long now = android.os.SystemClock.elapsedRealtime();
        long rx = android.net.TrafficStats.getTotalRxBytes();
        long tx = android.net.TrafficStats.getTotalTxBytes();
        if (timestamp > 0 && now > timestamp) {
            snapshot = new NetworkSpeed(Math.max(0, tx - txBytes) * 1000 / (now - timestamp), Math.max(0, rx - rxBytes) * 1000 / (now - timestamp));
            for (TrafficStatsListener listener : listeners) {
                listener.onTrafficStatsUpdated(snapshot);
            }
        }
        rxBytes = rx;
        txBytes = tx;
        timestamp = now;
    }
}
