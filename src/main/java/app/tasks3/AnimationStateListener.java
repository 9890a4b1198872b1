/*
 * Tracks whether a home-fragment animation is running: the start callback sets the fragment's
 * stopped flag to true and the end callback sets it back to false.
 */
package app.tasks3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationStateListener extends AnimatorListenerAdapter {
  public final HomeFragment fragment;

  public AnimationStateListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    fragment.stopped = false;
  }

  @Override
  public final void onAnimationStart(Animator animator) {
    fragment.stopped = true;
  }
}
