/*
 * xs0 builder seeded with the default instance that zk1.O() returns.
 */
package app.core;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zk1;

public final class AdRequestProvider extends xs0 {
    public AdRequestProvider() {
        super(zk1.O());
    }
}
