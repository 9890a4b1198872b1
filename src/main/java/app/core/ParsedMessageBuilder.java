/*
 * xs0 subclass built around whichever zs0 default instance the caller provides.
 */
package app.core;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class ParsedMessageBuilder extends xs0 {
    public ParsedMessageBuilder(zs0 defaultInstance) {
        super(defaultInstance);
    }
}
