/*
 * Abstract message base that passes null to its superclass constructor.
 */
package app.core;

public abstract class BaseAbstractMessage extends AbstractMessageBase implements MessageContract {
   public static final int defaultValue = 0;

   protected BaseAbstractMessage() {
      super(null);
   }
}
