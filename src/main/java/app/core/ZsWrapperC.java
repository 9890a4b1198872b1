/*
 * xs0 subclass that passes the given zs0 straight to its superclass.
 */
package app.core;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class ZsWrapperC extends xs0 {
    public ZsWrapperC(zs0 data) {
        super(data);
    }
}
