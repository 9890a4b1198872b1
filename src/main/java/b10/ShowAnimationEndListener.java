/*
 * When the show animation ends, sets barsShown to true and clears animating. This mirrors the hide
 * listener, so state changes only after the animation finishes.
 */
package b10;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import fancy.lib.whatsappcleaner.ui.activity.WhatsAppCleanerImageViewActivity;

public final class ShowAnimationEndListener extends AnimatorListenerAdapter {
  public final WhatsAppCleanerImageViewActivity activity;

  public ShowAnimationEndListener(WhatsAppCleanerImageViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    activity.barsShown = true;
    activity.animating = false;
  }
}
