package app.crypto.serializers;

import app.crypto.serializers.b_2;

public final class KeyedInvoker
implements c30.q_2.a_2,
r4.l.a_2 {
    public final int kind;

    // kind 0 is an event for the h30 listener, any other kind for the y4 one.
    @Override
    public final void invoke(Object object) {
        // Neither branch calls the listener; the cast and getClass() only fail on null or a
        // mismatched type.
        switch (this.kind) {
            case 0: {
                ((b_2) object).getClass();
                return;
            }
            default: {
                ((y4.b_2) object).getClass();
                return;
            }
        }
    }

    public KeyedInvoker(b_2.a_2 event, long time) {
        this.kind = 0;
    }

    /**
     * kind 1 selects the y4 branch; the event argument is not kept.
     */
    public KeyedInvoker(y4.b_2.a_2 event) {
        this.kind = 1;
    }
}
