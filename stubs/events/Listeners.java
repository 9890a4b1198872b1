// Stand-in for a media player SDK's listener set (events.Listeners): an event is handed each listener in turn.
package events;

public final class Listeners {

    private Listeners() {
    }

    public interface Event {
        void invoke(Object listener);
    }
}
