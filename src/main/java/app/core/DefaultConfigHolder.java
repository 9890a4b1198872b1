package app.core;

import ads_mobile_sdk.ci2;
import ads_mobile_sdk.xs0;

public final class DefaultConfigHolder extends xs0 {
    public DefaultConfigHolder() {
        super(ci2.O());
    }
}
