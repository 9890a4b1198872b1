/*
 * Event callback whose constructor sets kind to 0, 1 or 2. invoke() casts the event to h30.b_2 for
 * kind 1, or to y4.b_2 otherwise, and does nothing else.
 */
package app.core;

public final class MultiDispatcher implements EventInvoker, c30.q_2.a_2, r4.l.a_2 {
   public final int kind;

   public MultiDispatcher() {
      this.kind = 0;
   }

   public MultiDispatcher(h30.b_2.a_2 source, int flags) {
      this.kind = 1;
   }

   public MultiDispatcher(y4.b_2.a_2 source, boolean flag) {
      this.kind = 2;
   }

   @Override
   public void invoke(Object event) {
      switch (this.kind) {
         case 1:
            ((h30.b_2) event).getClass();
            break;
         default:
            ((y4.b_2) event).getClass();
      }

   }
}
