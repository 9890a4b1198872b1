// Stand-in for Firebase's Analytics connector (renamed): there is no Analytics here, so no listener is registered.
package connector;

import crashanalytics.ConnectorListener;
import handle.ListenerHandle;

public class AnalyticsConnector {
    public ListenerHandle registerListener(String origin, ConnectorListener listener) {
        return null;
    }
}
