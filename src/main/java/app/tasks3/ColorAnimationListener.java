/*
 * On every animator frame, the interpolated ThemeColors value is applied to the home fragment. The
 * value's accent color is then copied to the fragment's primary button, so the button fades
 * together with the theme.
 */
package app.tasks3;

import android.animation.ValueAnimator;

import config.ThemeColorManager;

public final class ColorAnimationListener implements ValueAnimator.AnimatorUpdateListener {
  public final HomeFragment fragment;

  public ColorAnimationListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animator) {
    // The animator must produce ThemeColors values, or this cast fails.
    ThemeColorManager.ThemeColors colorState = (ThemeColorManager.ThemeColors) animator.getAnimatedValue();
    fragment.applyThemeColors(colorState);
    fragment.primaryButton.setPrimaryColor(colorState.accentColor);
  }
}
