/*
 * Supplier that constructs a new xn3 on each get() call.
 */
package app.core;

import ads_mobile_sdk.xn3;

public final class Xn3Factory implements SupplierB {
   @Override
   public final Object get() {
      return new xn3();
   }
}
