/*
 * Animator update callback that scales the main activity's okIcon. It applies each float frame
 * value to both the X and Y scale, so the icon keeps its proportions while it grows or shrinks.
 */
package app.antivirus.listener;

import android.animation.ValueAnimator;

import fancy.lib.antivirus.ui.activity.AntivirusMainActivity;

public final class MainScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final AntivirusMainActivity activity;

    public MainScaleAnimatorListener(AntivirusMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        AntivirusMainActivity mainActivity = this.activity;
        // Requires a float animator. For example, 0.5 draws the icon at half size on both axes.
        float floatValue = ((Float) animation.getAnimatedValue()).floatValue();
        mainActivity.okIcon.setScaleX(floatValue);
        mainActivity.okIcon.setScaleY(floatValue);
    }
}
