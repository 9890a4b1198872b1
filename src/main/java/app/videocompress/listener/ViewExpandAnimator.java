/*
 * On each animation frame, sets resultSummaryView's height to the animated int and moves and
 * shrinks okIcon. The icon's vertical bias rises by up to 0.2 from startScale, its width and
 * height shrink linearly from startSize to endSize, and its bottom margin falls from bottomMargin
 * to 0.
 */
package app.videocompress.listener;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import fancy.lib.videocompress.ui.activity.VideoCompressingActivity;

public final class ViewExpandAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final float startScale;
    public final int startSize;
    public final VideoCompressingActivity activity;
    public final int bottomMargin;
    public final ViewGroup.LayoutParams layoutParams;
    public final int endSize;
    public final ConstraintLayout.LayoutParams constraintParams;

    public ViewExpandAnimator(VideoCompressingActivity videoCompressingActivity, ViewGroup.LayoutParams layoutParams, ConstraintLayout.LayoutParams layoutParams2, float f, int i, int i2, int i3) {
        this.activity = videoCompressingActivity;
        this.layoutParams = layoutParams;
        this.constraintParams = layoutParams2;
        this.startScale = f;
        this.startSize = i;
        this.endSize = i2;
        this.bottomMargin = i3;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int n = VideoCompressingActivity.initialState;
        VideoCompressingActivity videoCompressingActivity = this.activity;
        videoCompressingActivity.getClass();
        // The animator must produce Integer values; a float animator would throw
        // ClassCastException here.
        int intValue = (Integer) valueAnimator.getAnimatedValue();
        this.layoutParams.height = intValue;
        videoCompressingActivity.resultSummaryView.setLayoutParams(this.layoutParams);
        float f = this.startScale;
        float fraction = valueAnimator.getAnimatedFraction();
        // For example, startScale 0.3 at fraction 0.5 gives a bias of 0.4, ending at 0.5 when the
        // fraction reaches 1.
        this.constraintParams.verticalBias = (fraction * 0.2f) + f;
        int i = this.startSize;
        int i2 = i - this.endSize;
        ConstraintLayout.LayoutParams layoutParams = this.constraintParams;
        // For example, startSize 200 and endSize 100 at fraction 0.5 give 200 - 0.5 * 100 = 150
        // for both the height and the width; the cast truncates toward zero.
        layoutParams.height = (int) (i - (valueAnimator.getAnimatedFraction() * i2));
        layoutParams.width = (int) (i - (valueAnimator.getAnimatedFraction() * i2));
        int i3 = this.bottomMargin;
        // For example, a margin of 40 at fraction 0.25 gives 40 - 10 = 30, reaching 0 at fraction
        // 1.
        this.constraintParams.bottomMargin = (int) (i3 - (valueAnimator.getAnimatedFraction() * i3));
        // Reassigning the params on every frame is what applies the changed fields to the view;
        // editing the object alone does not request a new layout.
        videoCompressingActivity.okIcon.setLayoutParams(this.constraintParams);
    }
}
