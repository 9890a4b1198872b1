/*
 * Supplier that returns wa0.k_2.a(0, 7, null) on every call.
 */
package app.core;

public final class WaFactory implements SupplierB {
   @Override
   public final Object get() {
      return wa0.k_2.a(0, 7, null);
   }
}
