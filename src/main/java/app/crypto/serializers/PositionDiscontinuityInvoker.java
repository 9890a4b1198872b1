/*
 * Keeps only the position argument and, when invoked, passes it to the listener's
 * onPositionDiscontinuity. The event time and both source infos given to the constructor are
 * discarded.
 */
package app.crypto.serializers;

import c30.ListenerSet;

import z20.Sources;

public final class PositionDiscontinuityInvoker implements ListenerSet.Event {
    public final int position;

    public PositionDiscontinuityInvoker(Listener.Builder eventTime, int position, Sources.SourceInfo oldPos, Sources.SourceInfo newPos) {
        this.position = position;
    }

    @Override
    public final void invoke(Object obj) {
        Listener listener = (Listener) obj;
        // A null listener throws here, before the callback is made.
        listener.getClass();
        listener.onPositionDiscontinuity(this.position);
    }

}
