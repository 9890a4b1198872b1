/*
 * Subclass of xs0 whose constructor passes cu1.O() to the superclass.
 */
package app.core;

import ads_mobile_sdk.cu1;
import ads_mobile_sdk.xs0;

public final class DefaultWrapperF extends xs0 {
    public DefaultWrapperF() {
        super(cu1.O());
    }
}
