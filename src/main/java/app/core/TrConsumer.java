/*
 * Consumer that passes each value and the stored target to ds0.a, where the sibling DsConsumer
 * uses ds0.b.
 */
package app.core;

import ads_mobile_sdk.ds0;
import ads_mobile_sdk.tr0;

import java.util.function.Consumer;

public final class TrConsumer implements Consumer {
   public final ia0.l target;

   public TrConsumer(tr0 target) {
      this.target = target;
   }

   @Override
   public final void accept(Object value) {
      ds0.a(this.target, value);
   }
}
