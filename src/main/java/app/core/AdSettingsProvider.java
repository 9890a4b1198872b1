/*
 * xs0 builder seeded with the default instance from x8_2.O().
 */
package app.core;

import ads_mobile_sdk.xs0;

public final class AdSettingsProvider extends xs0 {
    public AdSettingsProvider() {
        super(ads_mobile_sdk.x8_2.O());
    }
}
