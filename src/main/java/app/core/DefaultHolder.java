package app.core;

import ads_mobile_sdk.q71;
import ads_mobile_sdk.xs0;

public final class DefaultHolder extends xs0 {
    public DefaultHolder() {
        super(q71.O());
    }
}
