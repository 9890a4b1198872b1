/*
 * Abstract base with no state; the int constructor ignores its argument.
 */
package app.core;

public abstract class EmptyBase {
   public EmptyBase() {
   }

   public EmptyBase(int flags) {
      this();
   }
}
