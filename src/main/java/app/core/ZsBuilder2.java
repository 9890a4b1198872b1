/*
 * xs0 subclass whose constructor hands a caller-supplied zs0 to xs0.
 */
package app.core;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class ZsBuilder2 extends xs0 {

    public ZsBuilder2(zs0 instance) {
        super(instance);
    }
}
