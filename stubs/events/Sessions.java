// Stand-in for an SDK's session events (events.Sessions): a listener and the event it is handed.
package events;

public final class Sessions {

    private Sessions() {
    }

    public static class Event {
    }

    public interface Listener {
        void onEvent(Event event);
    }
}
