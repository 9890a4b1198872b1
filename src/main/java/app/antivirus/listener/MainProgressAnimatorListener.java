/*
 * Animator update callback that passes each integer frame value to the main activity's
 * showIgnoredCount, so the shown count steps through the animated range.
 */
package app.antivirus.listener;

import android.animation.ValueAnimator;

import fancy.lib.antivirus.ui.activity.AntivirusMainActivity;

public final class MainProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final AntivirusMainActivity activity;

    public MainProgressAnimatorListener(AntivirusMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, as ValueAnimator.ofInt does; a Float value
        // would fail this cast.
        this.activity.showIgnoredCount(((Integer) animation.getAnimatedValue()).intValue());
    }
}
