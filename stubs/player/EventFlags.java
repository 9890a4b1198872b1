// Stand-in for the media player's set of event flags (the renamed media3 FlagSet); called members only.
package player;

import java.util.BitSet;

/** The events that happened together in one round. */
public final class EventFlags {
    public final BitSet flags = new BitSet();

    public boolean contains(int event) {
        return flags.get(event);
    }
}
