// Stand-in for Firebase Crashlytics' deferred analytics proxy (renamed): the listeners waiting for Analytics,
// and the dispatcher and forwarder set once it is there. Called members only.
package crashanalytics;

import java.util.ArrayList;
import java.util.List;

import dispatch.EventForwarder;
import dispatch.ListenerDispatcher;
import listeners.AnalyticsEventListener;

public class AnalyticsDeferredProxy {
    public final List<AnalyticsEventListener> pendingListeners = new ArrayList<>();
    public ListenerDispatcher dispatcher;
    public EventForwarder forwarder;
}
