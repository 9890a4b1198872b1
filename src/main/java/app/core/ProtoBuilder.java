/*
 * Builder for bb2 messages. Each setter calls b(), writes one field on the message in b_4, and ORs
 * a presence bit into the bit field: 1 for enabled, 4 for mode and 8 for value.
 */
package app.core;

import ads_mobile_sdk.ab2;
import ads_mobile_sdk.bb2;
import ads_mobile_sdk.xs0;

public final class ProtoBuilder extends xs0 {
    public ProtoBuilder() {
        super(bb2.O());
    }

    public final void setMode(ab2 mode) {
        b();
        bb2 message = (bb2) this.b_4;
        message.getClass();
        // mode is stored by its getNumber value, not as the enum object.
        bb2.r(message, mode.getNumber());
        // Bits accumulate: setEnabled followed by setMode leaves the field at 1|4 = 5, and setting
        // the same field again leaves its bit set.
        bb2.p(message, bb2.o(message) | 4);
    }

    public final void setEnabled(boolean enabled) {
        b();
        bb2 message = (bb2) this.b_4;
        bb2.p(message, bb2.o(message) | 1);
        bb2.q(message, enabled);
    }

    public final void setValue(int value) {
        b();
        bb2 message = (bb2) this.b_4;
        bb2.p(message, bb2.o(message) | 8);
        bb2.u(message, value);
    }
}
