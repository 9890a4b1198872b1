package events;

/** Something that tells its one listener when it starts. */
public class EventSource {
    public Listener listener;

    public interface Listener {
        void onStart(EventSource source);
    }
}
