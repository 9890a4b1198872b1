/*
 * xs0 subclass whose constructor supplies ia_2.O() to the superclass.
 */
package app.core;

import ads_mobile_sdk.xs0;

public final class InfoBuilder extends xs0 {
    public InfoBuilder() {
        super(ads_mobile_sdk.ia_2.O());
    }
}
