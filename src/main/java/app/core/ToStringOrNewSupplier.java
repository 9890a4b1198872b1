/*
 * Supplier whose kind chooses the result: kind 0 gives TextFactory.create of the fixed text
 * "toString(...)", and any other kind gives a new DefaultValueHolder on each call.
 */
package app.core;

public final class ToStringOrNewSupplier implements SupplierB {
   public final int kind;

   public ToStringOrNewSupplier(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object get() {
      Object result;
      switch (this.kind) {
         case 0:
            result = TextFactory.create("toString(...)");
            break;
         default:
            result = new DefaultValueHolder();
      }

      return result;
   }
}
