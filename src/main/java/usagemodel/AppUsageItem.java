package usagemodel;

/** The foreground time of one app over the chosen range. */
public class AppUsageItem {
    public final String appName;
    public final String packageName;
    public long usageTime;

    public AppUsageItem(String appName, String packageName, long usageTime) {
        this.appName = appName;
        this.packageName = packageName;
        this.usageTime = usageTime;
    }
}
