/*
 * When the watched animation ends, posts the button's firstStartTask to the button's message queue
 * to run 3000 ms later.
 */
package featureui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import fancy.clean.ui.view.PrimaryButton;

public final class PrimaryButtonShowListener
  extends AnimatorListenerAdapter
{
  public final PrimaryButton button;
  
  public PrimaryButtonShowListener(PrimaryButton button)
  {
    this.button = button;
  }
  
  @Override
  public final void onAnimationEnd(Animator animator)
  {
    PrimaryButton primaryButton = this.button;
    primaryButton.postDelayed(primaryButton.firstStartTask, 3000L);
  }
}
