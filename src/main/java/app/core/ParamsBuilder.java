/*
 * xs0 builder that starts from a caller-given default instance or, with no argument, from ju0.O().
 */
package app.core;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.ju0;
import ads_mobile_sdk.zs0;

public final class ParamsBuilder extends xs0 {
    public ParamsBuilder(zs0 defaultInstance) {
        super(defaultInstance);
    }

    public ParamsBuilder() {
        super(ju0.O());
    }
}
