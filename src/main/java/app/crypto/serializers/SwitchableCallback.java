package app.crypto.serializers;

import app.crypto.serializers.b_2;

public final class SwitchableCallback
implements c30.q_2.a_2,
r4.l.a_2 {
    public final int kind;

    // kind 0 is an event for the h30 listener, any other kind for the y4 one.
    @Override
    public final void invoke(Object object) {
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

    /**
     * Only kind is kept; value and flag are dropped, and any nonzero kind takes the y4 branch.
     */
    public SwitchableCallback(int kind, Object value, boolean flag) {
        this.kind = kind;
    }
}
