/*
 * Subclass of xs0 that always starts from la_2.O().
 */
package app.core;

import ads_mobile_sdk.xs0;

public final class LaDefaultHolder extends xs0 {
   public LaDefaultHolder() {
      super(ads_mobile_sdk.la_2.O());
   }
}
