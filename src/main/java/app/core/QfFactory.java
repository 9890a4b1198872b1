/*
 * Supplier that returns the shared qf3.a value rather than a new object.
 */
package app.core;

import ads_mobile_sdk.qf3;

public final class QfFactory implements SupplierB {
   @Override
   public final Object get() {
      return qf3.a;
   }
}
