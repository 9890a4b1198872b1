/*
 * Subclass of xs0 whose constructor passes wr_2.O() to the superclass.
 */
package app.core;

import ads_mobile_sdk.wr_2;
import ads_mobile_sdk.xs0;

public final class DefaultWrapperA extends xs0 {
    public DefaultWrapperA() {
        super(wr_2.O());
    }
}
