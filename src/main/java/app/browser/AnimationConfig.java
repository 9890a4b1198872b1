/*
 * Mutable holder for animation settings: an accelerate-decelerate interpolator, start and end
 * values, current progress and a float array, plus an immutable float triple.
 */
package app.browser;

import android.view.animation.AccelerateDecelerateInterpolator;

public final class AnimationConfig {
   public AccelerateDecelerateInterpolator interpolator;
   public float startValue;
   public float endValue;
   public float progress;
   public float[] values;

   /**
    * Being a non-static inner class, a FloatTriple can only be created through an existing
    * AnimationConfig instance.
    */
   public final class FloatTriple {
      public final float first;
      public final float second;
      public final float third;

      public FloatTriple(float first, float second, float third) {
         this.first = first;
         this.second = second;
         this.third = third;
      }
   }
}
