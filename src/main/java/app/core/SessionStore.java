/*
 * xs0 subclass whose constructor passes ni2.O() to xs0.
 */
package app.core;

import ads_mobile_sdk.ni2;
import ads_mobile_sdk.xs0;

public final class SessionStore extends xs0 {

    public SessionStore() {
        super(ni2.O());
    }
}
