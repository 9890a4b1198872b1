// Stand-in for Firebase Crashlytics' event forwarder (renamed): called members only.
package dispatch;

import events.ConnectorEventSender;

public class EventForwarder {
    public final ConnectorEventSender sender;

    public EventForwarder(ConnectorEventSender sender) {
        this.sender = sender;
    }
}
