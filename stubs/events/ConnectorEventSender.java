// Stand-in for Firebase Crashlytics' event sender over the Analytics connector (renamed): called members only.
package events;

import connector.AnalyticsConnector;

public class ConnectorEventSender {
    public final AnalyticsConnector connector;

    public ConnectorEventSender(AnalyticsConnector connector) {
        this.connector = connector;
    }
}
