/*
 * Supplier that builds a new al3 instance on every get() call.
 */
package app.core;

import ads_mobile_sdk.al3;

public final class Al3Factory implements SupplierB {
   @Override
   public final Object get() {
      return new al3();
   }
}
