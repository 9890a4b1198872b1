/*
 * Builder based on xs0 that starts from the instance ap0.O() returns.
 */
package app.core;

import ads_mobile_sdk.ap0;
import ads_mobile_sdk.xs0;

public final class PayloadBuilder extends xs0 {
    public PayloadBuilder() {
        super(ap0.O());
    }
}
