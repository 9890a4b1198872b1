/*
 * Subclass of xs0 built either from a given zs0 or from the zs0 that a kind code selects.
 */
package app.core;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.k40_2;
import ads_mobile_sdk.zs0;

public final class ConfigHolder extends xs0 {
   public ConfigHolder(zs0 config) {
      super(config);
   }

    public ConfigHolder(int kind) {
        super(defaultInstance(kind));
    }

    // Chooses the default message the builder starts from.
    private static zs0 defaultInstance(int kind) {
        // Kind 1 takes vs_2.O(); any other value, including 0 or a negative number, takes
        // k40_2.O().
        switch (kind) {
            case 1:
                return ads_mobile_sdk.vs_2.O();
            default:
                return k40_2.O();
        }
    }
}
