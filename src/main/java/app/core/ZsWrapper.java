/*
 * xs0 subclass whose constructor only forwards the zs0 argument to the superclass.
 */
package app.core;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class ZsWrapper extends xs0 {
    public ZsWrapper(zs0 data) {
        super(data);
    }
}
