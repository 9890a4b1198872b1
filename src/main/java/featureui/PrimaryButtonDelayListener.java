/*
 * When the watched animation ends, posts the button's delayedStartTask to the button's message
 * queue to run 3000 ms later.
 */
package featureui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import fancy.clean.ui.view.PrimaryButton;

public final class PrimaryButtonDelayListener
  extends AnimatorListenerAdapter
{
  public final PrimaryButton button;
  
  public PrimaryButtonDelayListener(PrimaryButton button)
  {
    this.button = button;
  }
  
  @Override
  public final void onAnimationEnd(Animator animator)
  {
    PrimaryButton primaryButton = this.button;
    primaryButton.postDelayed(primaryButton.delayedStartTask, 3000L);
  }
}
