/*
 * xs0 subclass constructed around the value returned by e12.O().
 */
package app.core;

import ads_mobile_sdk.e12;
import ads_mobile_sdk.xs0;

public final class EventBuilder extends xs0 {
    public EventBuilder() {
        super(e12.O());
    }
}
