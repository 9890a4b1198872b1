/*
 * xs0 subclass whose default instance comes from yo_2.O().
 */
package app.core;

import ads_mobile_sdk.xs0;

public final class StatusBuilder extends xs0 {
    public StatusBuilder() {
        super(ads_mobile_sdk.yo_2.O());
    }
}
