/*
 * Adapter that forwards a Boolean input to the a method of the target's type.
 */
package app.core;

import ads_mobile_sdk.fh2;
import ads_mobile_sdk.sh3;

public final class MappingFunction implements nj.k_2 {
    public final int opCode;
    public final Object target;

    public MappingFunction(Object target, int opCode) {
        this.opCode = opCode;
        this.target = target;
    }

    @Override
    public final nj.y_2 apply(Object value) {
        // opCode 0 expects an fh2 target, and any other value an sh3 target. A mismatched target
        // or a non-Boolean value fails with ClassCastException.
        switch (this.opCode) {
            case 0:
                return ((fh2) this.target).a((Boolean) value);
            default:
                return ((sh3) this.target).a((Boolean) value);
        }
    }
}
