package events;

import java.util.Map;

import analytics.AnalyticsTracker;

/**
 * Sends remote config events through the analytics tracker.
 */
public final class EventLogger {
    public void log(String name, Map<String, ?> params) {
        AnalyticsTracker.getInstance().sendEvent(name, params);
    }
}
