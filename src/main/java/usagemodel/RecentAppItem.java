package usagemodel;

/** One app on the recent-apps list: how often it was launched, and its runs with no foreground event. */
public class RecentAppItem {
    public final String appName;
    public final String packageName;
    public final int launchCount;
    public final int count;

    public RecentAppItem(String appName, String packageName, int launchCount, int count) {
        this.appName = appName;
        this.packageName = packageName;
        this.launchCount = launchCount;
        this.count = count;
    }
}
