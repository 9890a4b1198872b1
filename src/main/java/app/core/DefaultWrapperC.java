/*
 * Subclass of xs0 whose constructor passes au1.O() to the superclass.
 */
package app.core;

import ads_mobile_sdk.au1;
import ads_mobile_sdk.xs0;

public final class DefaultWrapperC extends xs0 {
    public DefaultWrapperC() {
        super(au1.O());
    }
}
