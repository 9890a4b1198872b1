/*
 * xs0 builder that starts from a caller-given default instance or, with no argument, from
 * o50_2.O().
 */
package app.core;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.o50_2;
import ads_mobile_sdk.zs0;

public final class SettingsBuilder extends xs0 {
    public SettingsBuilder(zs0 defaultInstance) {
        super(defaultInstance);
    }

    public SettingsBuilder() {
        super(o50_2.O());
    }
}
