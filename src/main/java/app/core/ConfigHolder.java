package app.core;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class ConfigHolder extends xs0 {
   /**
    * Passes the zs0 config to xs0, exactly as ConfigWrapper does.
    */
   public ConfigHolder(zs0 config) {
      super(config);
   }
}
