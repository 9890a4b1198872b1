/*
 * xs0 subclass whose constructor passes p7_2.O() to xs0.
 */
package app.core;

import ads_mobile_sdk.p7_2;
import ads_mobile_sdk.xs0;

public final class PolicyBuilder extends xs0 {

    public PolicyBuilder() {
        super(p7_2.O());
    }
}
