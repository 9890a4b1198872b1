/*
 * Copies each animated Integer color to the window's status bar and to both header colors, so the
 * top of the cleaning screen changes color as one piece.
 */
package mireria;

import android.animation.ValueAnimator;

import fancy.lib.junkclean.ui.activity.CleanJunkActivity;

import logging.Logger;

public final class StatusBarColorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final CleanJunkActivity activity;

    public StatusBarColorUpdater(CleanJunkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Logger logger = CleanJunkActivity.LOGGER;
        // The cast requires an animator that produces Integer values; a Float animator would throw
        // here on the first frame.
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        CleanJunkActivity activity = this.activity;
        activity.getWindow().setStatusBarColor(intValue);
        activity.headerView.setColors(intValue, intValue);
    }
}
