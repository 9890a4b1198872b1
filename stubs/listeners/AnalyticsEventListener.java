// Stand-in for Firebase Crashlytics' breadcrumb listener (renamed): a type only.
package listeners;

public interface AnalyticsEventListener {
}
