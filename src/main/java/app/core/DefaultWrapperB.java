/*
 * Subclass of xs0 whose constructor passes a40_2.O() to the superclass.
 */
package app.core;

import ads_mobile_sdk.a40_2;
import ads_mobile_sdk.xs0;

public final class DefaultWrapperB extends xs0 {
    public DefaultWrapperB() {
        super(a40_2.O());
    }
}
