/*
 * xs0 subclass whose constructor only forwards the zs0 argument to the superclass.
 */
package app.core;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class ZsWrapperD extends xs0 {
    public ZsWrapperD(zs0 data) {
        super(data);
    }
}
