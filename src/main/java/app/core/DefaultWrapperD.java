/*
 * Subclass of xs0 whose constructor passes ik3.O() to the superclass.
 */
package app.core;

import ads_mobile_sdk.ik3;
import ads_mobile_sdk.xs0;

public final class DefaultWrapperD extends xs0 {
    public DefaultWrapperD() {
        super(ik3.O());
    }
}
