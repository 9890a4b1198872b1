package usagestats;

/** An app's use today: when it was last used and for how long in all (ms). */
public final class AppUsageItem {
    public final String packageName;
    public final String appName;
    public final long lastUsedTime;
    public final long totalUsedTime;

    public AppUsageItem(String packageName, String appName, long lastUsedTime, long totalUsedTime) {
        this.packageName = packageName;
        this.appName = appName;
        this.lastUsedTime = lastUsedTime;
        this.totalUsedTime = totalUsedTime;
    }
}
