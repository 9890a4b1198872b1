// Stand-in for Firebase Crashlytics' Analytics connector listener (renamed): holds where it passes events on.
package crashanalytics;

import dispatch.EventForwarder;
import dispatch.ListenerDispatcher;

public class ConnectorListener {
    public ListenerDispatcher dispatcher;
    public EventForwarder forwarder;
}
