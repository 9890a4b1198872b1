/*
 * Animator listener that, when the animation ends, removes every update listener from the held
 * ValueAnimator and then runs the stored callback.
 */
package app.videocompress.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.ironsource.ni;

public final class AnimatorEndRunner extends AnimatorListenerAdapter {
    public final ValueAnimator animator;
    public final ni callback;

    public AnimatorEndRunner(ValueAnimator valueAnimator, ni callback) {
        this.animator = valueAnimator;
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // This runs before the callback, so no update listener fires after the end.
        this.animator.removeAllUpdateListeners();
        this.callback.run();
    }
}
