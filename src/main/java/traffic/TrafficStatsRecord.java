package traffic;

import android.content.Context;

/** The device's total traffic counters at a moment (elapsed real time), the baseline for traffic figures. */
public final class TrafficStatsRecord {
    public final Context context;
    public long rxBytes;
    public long txBytes;
    public long timestamp;

    public TrafficStatsRecord(Context context) {
        this.context = context;
    }
}
