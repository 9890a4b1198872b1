/*
 * xs0 builder that starts from whatever default instance the caller passes in.
 */
package app.core;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class ConfigBuilder extends xs0 {
    public ConfigBuilder(zs0 defaultInstance) {
        super(defaultInstance);
    }
}
