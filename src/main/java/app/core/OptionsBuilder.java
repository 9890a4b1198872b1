/*
 * xs0 builder that starts from a caller-given default instance.
 */
package app.core;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class OptionsBuilder extends xs0 {
    public OptionsBuilder(zs0 defaultInstance) {
        super(defaultInstance);
    }
}
