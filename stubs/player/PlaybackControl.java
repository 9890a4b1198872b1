// Stand-in for the media player's control interface (the renamed media3 Player): its listener of batched events.
package player;

public interface PlaybackControl {
    /** Told of the events of one round together. */
    interface Listener {
        default void onEvents(Object player, Events events) {
        }
    }

    /** The events of one round. */
    final class Events {
        public final EventFlags flags;

        public Events(EventFlags flags) {
            this.flags = flags;
        }
    }
}
