// Stand-in for Firebase Crashlytics' breadcrumb dispatcher (renamed): keeps the listeners it passes events to.
package dispatch;

import java.util.ArrayList;
import java.util.List;

import listeners.AnalyticsEventListener;

public class ListenerDispatcher {
    public final List<AnalyticsEventListener> listeners = new ArrayList<>();

    public void addListener(AnalyticsEventListener listener) {
        listeners.add(listener);
    }
}
