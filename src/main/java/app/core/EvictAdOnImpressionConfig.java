/*
 * Reads the gads:pc:evict_ad_on_impression flag through the base lookup, with false given as the
 * default.
 */
package app.core;

import ads_mobile_sdk.do_;

public final class EvictAdOnImpressionConfig extends do_ {
   public final boolean shouldEvictAdOnImpression() {
      return (Boolean)this.a("gads:pc:evict_ad_on_impression", Boolean.FALSE, do_.b_4);
   }

   public EvictAdOnImpressionConfig(ConfigSource source) {
      super(source);
   }
}
