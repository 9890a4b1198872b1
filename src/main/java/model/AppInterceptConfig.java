package model;

/**
 * One launchable app in the notification cleaner's settings: whether its notifications are cleaned
 * (interceptType 1) or left alone (0). Sorted by label.
 */
public class AppInterceptConfig implements Comparable<AppInterceptConfig> {
    public final String packageName;
    public String appName;
    public String sortKey;
    public int interceptType;

    public AppInterceptConfig(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public int compareTo(AppInterceptConfig other) {
        String a = sortKey == null ? "" : sortKey;
        String b = other.sortKey == null ? "" : other.sortKey;
        int result = a.compareTo(b);
        return result != 0 ? result : packageName.compareTo(other.packageName);
    }
}
