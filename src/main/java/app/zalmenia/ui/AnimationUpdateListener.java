/*
 * Animator update listener shared by two screens and switched on type. Type 0 updates the game
 * assistant's percentage text and icon alpha, and any other type scales the junk-clean icon. The
 * host activity passed in must match the type or the cast fails.
 */
package app.zalmenia.ui;

import android.animation.ValueAnimator;
import android.app.Activity;

import app.core.FormatHelper;

import fancy.lib.gameassistant.ui.activity.GameAssistantAnimActivity;
import fancy.lib.junkclean.ui.activity.CleanJunkActivity;

import logging.Logger;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Activity activity;

    public AnimationUpdateListener(Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int type = this.type;
        Activity host = this.activity;
        switch (type) {
            case 0: {
                GameAssistantAnimActivity activity = (GameAssistantAnimActivity) host;
                Logger logger = GameAssistantAnimActivity.logger;
                activity.getClass();
                float value = (float) animation.getAnimatedValue();
                // The animated value must be a Float. It becomes a percentage by multiplying by
                // 100, and the int cast truncates, so 0.999 gives 99.
                String value1 = FormatHelper.concat((int) (value * 100.0f), "%", new StringBuilder());
                activity.percentText.setText(value1);
                // Alpha follows the animated fraction, not the value: fraction 0.5 gives 127.5,
                // truncated to 127 of 255.
                activity.gameIcon.setImageAlpha((int) (255 * animation.getAnimatedFraction()));
                return;
            }
            default: {
                CleanJunkActivity activity2 = (CleanJunkActivity) host;
                Logger logger2 = CleanJunkActivity.LOGGER;
                activity2.getClass();
                // The same value is applied to both axes, so the icon scales uniformly.
                float scaleValue = (float) animation.getAnimatedValue();
                activity2.junkIcon.setScaleX(scaleValue);
                activity2.junkIcon.setScaleY(scaleValue);
            }
        }
    }
}
