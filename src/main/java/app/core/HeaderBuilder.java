/*
 * xs0 subclass seeded with hd_2.O() through its no-argument constructor.
 */
package app.core;

import ads_mobile_sdk.hd_2;
import ads_mobile_sdk.xs0;

public final class HeaderBuilder extends xs0 {
    public HeaderBuilder() {
        super(hd_2.O());
    }
}
