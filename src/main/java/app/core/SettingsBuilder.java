package app.core;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class SettingsBuilder extends xs0 {
    public SettingsBuilder(zs0 defaultInstance) {
        super(defaultInstance);
    }
}
