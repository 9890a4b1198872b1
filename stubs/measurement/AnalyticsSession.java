// Stand-in for an analytics SDK's session that forwards events to its listener (called members only).
package measurement;

import events.BundleListener;

public class AnalyticsSession {
    public BundleListener delegate;
}
