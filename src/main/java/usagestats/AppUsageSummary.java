package usagestats;

import java.util.List;

/** The apps used today, most used first, and their total time (ms). */
public final class AppUsageSummary {
    public final long totalUsedTime;
    public final List<AppUsageItem> items;

    public AppUsageSummary(long totalUsedTime, List<AppUsageItem> items) {
        this.totalUsedTime = totalUsedTime;
        this.items = items;
    }
}
