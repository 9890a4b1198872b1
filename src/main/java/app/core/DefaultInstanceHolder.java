package app.core;

import ads_mobile_sdk.em1;
import ads_mobile_sdk.xs0;

public final class DefaultInstanceHolder extends xs0 {
    public DefaultInstanceHolder() {
        super(em1.O());
    }
}
