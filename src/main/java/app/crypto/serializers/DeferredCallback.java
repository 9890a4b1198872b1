/*
 * Stores a payload, an index and a timestamp so a listener call can be made later; invoke picks
 * the listener type by kind and forwards all three.
 */
package app.crypto.serializers;

import app.crypto.serializers.b_2;

public final class DeferredCallback implements c30.q_2.a_2, r4.l.a_2 {
    public final int kind;
    public final Object payload;
    public final int index;
    public final long timestamp;

    // kind 0 is an event for the h30 listener, any other kind for the y4 one.
    @Override
    public final void invoke(Object object) {
        // Both branches pass index, timestamp, then the payload as the event; only the listener
        // type and its method differ (u for b_2, c for y4.b_2).
        switch (this.kind) {
            case 0: {
                b_2.a_2 event = (b_2.a_2) this.payload;
                long timestamp = this.timestamp;
                ((b_2) object).u(this.index, timestamp, event);
                return;
            }
            default: {
                y4.b_2.a_2 event = (y4.b_2.a_2) this.payload;
                long timestamp = this.timestamp;
                ((y4.b_2) object).c(this.index, timestamp, event);
                return;
            }
        }
    }

    /**
     * other is accepted but not stored.
     */
    public DeferredCallback(Object payload, int index, long timestamp, long other, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.index = index;
        this.timestamp = timestamp;
    }
}
