/*
 * xs0 subclass whose constructor passes hi1.O() to xs0.
 */
package app.core;

import ads_mobile_sdk.hi1;
import ads_mobile_sdk.xs0;

public final class PrefsStore extends xs0 {

    public PrefsStore() {
        super(hi1.O());
    }
}
