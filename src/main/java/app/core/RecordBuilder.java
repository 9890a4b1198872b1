/*
 * xs0 builder that starts from a caller-given default instance or, with no argument, from bv0.O().
 */
package app.core;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.bv0;
import ads_mobile_sdk.zs0;

public final class RecordBuilder extends xs0 {
    public RecordBuilder(zs0 defaultInstance) {
        super(defaultInstance);
    }

    public RecordBuilder() {
        super(bv0.O());
    }
}
