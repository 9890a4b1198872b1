package usagemodel;

/** Foreground time from a time stamp on: one run of an app, or the sum of one day. */
public class DailyUsageItem {
    public final long timestamp;
    public long duration;

    public DailyUsageItem(long timestamp, long duration) {
        this.timestamp = timestamp;
        this.duration = duration;
    }
}
