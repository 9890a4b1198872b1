/*
 * xs0 subclass whose constructor passes vt_2.O() to the superclass.
 */
package app.core;

import ads_mobile_sdk.xs0;

public final class EntryBuilder extends xs0 {
    public EntryBuilder() {
        super(ads_mobile_sdk.vt_2.O());
    }
}
