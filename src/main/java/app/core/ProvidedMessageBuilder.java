/*
 * Same shape as ParsedMessageBuilder: forwards a caller-given zs0 to xs0.
 */
package app.core;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class ProvidedMessageBuilder extends xs0 {
    public ProvidedMessageBuilder(zs0 defaultInstance) {
        super(defaultInstance);
    }
}
