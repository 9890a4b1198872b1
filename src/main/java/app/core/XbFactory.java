/*
 * Supplier that creates a new StartStopCancelHandler for each get() call.
 */
package app.core;

public final class XbFactory implements SupplierB {
   @Override
   public final Object get() {
      return new StartStopCancelHandler();
   }
}
