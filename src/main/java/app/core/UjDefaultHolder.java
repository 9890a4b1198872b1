/*
 * Subclass of xs0 built from the result of uj1.O().
 */
package app.core;

import ads_mobile_sdk.uj1;
import ads_mobile_sdk.xs0;

public final class UjDefaultHolder extends xs0 {
   public UjDefaultHolder() {
      super(uj1.O());
   }
}
