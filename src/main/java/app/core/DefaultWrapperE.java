/*
 * Subclass of xs0 whose constructor passes cv0.O() to the superclass.
 */
package app.core;

import ads_mobile_sdk.cv0;
import ads_mobile_sdk.xs0;

public final class DefaultWrapperE extends xs0 {
    public DefaultWrapperE() {
        super(cv0.O());
    }
}
