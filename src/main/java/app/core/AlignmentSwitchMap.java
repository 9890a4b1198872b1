/*
 * Maps ih.c_2 ordinals to switch case numbers 1 to 4; the table length equals the enum's value
 * count.
 */
package app.core;

public abstract class AlignmentSwitchMap {
   public static final int[] $SwitchMap$ih$c_2;

   static {
      int[] map = new int[ih.c_2.values().length];
      // Slots that are never set stay 0 and match no case.
      try {
         map[0] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[3] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[2] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[1] = 4;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$ih$c_2 = map;
   }
}
