/*
 * xs0 subclass seeded with the instance that xp_2.O() returns.
 */
package app.core;

import ads_mobile_sdk.xs0;

public final class DescriptorBuilder extends xs0 {
    public DescriptorBuilder() {
        super(ads_mobile_sdk.xp_2.O());
    }
}
