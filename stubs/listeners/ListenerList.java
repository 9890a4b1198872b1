// Stand-in for the media player's listener set (the renamed media3 ListenerSet): its per-listener callback.
package listeners;

import player.EventFlags;

public final class ListenerList {
    /** Called for each listener of the set with the flags of the round. */
    public interface IterationCallback {
        void onIteration(Object listener, EventFlags flags);
    }
}
