/*
 * Consumer that forwards each accepted value, together with the stored target, to ds0.b.
 */
package app.core;

import ads_mobile_sdk.ds0;
import ads_mobile_sdk.ur0;

import java.util.function.Consumer;

public final class DsConsumer implements Consumer {
   public final ia0.l target;

   public DsConsumer(ur0 target) {
      this.target = target;
   }

   @Override
   public final void accept(Object value) {
      ds0.b(this.target, value);
   }
}
