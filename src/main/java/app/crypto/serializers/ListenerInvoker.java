/*
 * Captures a Listener.Builder and a Metadata at construction. When the listener set fires the
 * event, it passes both to the listener's onMetadata.
 */
package app.crypto.serializers;

import c30.ListenerSet;

import s30.Metadata;

public final class ListenerInvoker implements ListenerSet.Event {
    public final Listener.Builder listener;
    public final Metadata extras;

    public ListenerInvoker(Listener.Builder playerInfo, Metadata availableCommands) {
        this.listener = playerInfo;
        this.extras = availableCommands;
    }

    @Override // c30.ListenerSet.Event
    public final void invoke(Object obj) {
        Metadata availableCommands = this.extras;
        ((Listener) obj).onMetadata(this.listener, availableCommands);
    }

}
