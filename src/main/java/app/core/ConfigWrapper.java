/*
 * Subclass of xs0 that only passes the given zs0 to its base.
 */
package app.core;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class ConfigWrapper extends xs0 {
   public ConfigWrapper(zs0 config) {
      super(config);
   }
}
