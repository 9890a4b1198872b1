/*
 * Animates the result summary from its current height down to 200 dp over 500 ms, returning early
 * if the activity is finishing. ViewExpandAnimator gets each frame along with the ok icon's layout
 * values. AnimatorEndRunner is added as the animator's listener and is given ni, built on the
 * activity.
 */
package com.applovin.impl;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.videocompress.listener.AnimatorEndRunner;
import app.videocompress.listener.ViewExpandAnimator;

import com.ironsource.ni;

import fancy.lib.videocompress.ui.activity.VideoCompressingActivity;

import utils.DensityUtils;

/** After the result summary has filled the screen, shrinks it to a header and then shows the list. */
public final class ShrinkResultSummaryStep implements Runnable {
    public final VideoCompressingActivity activity;

    public ShrinkResultSummaryStep(VideoCompressingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Returning here keeps a screen that is going away from starting the animation.
        if (activity.isFinishing()) {
            return;
        }
        ViewGroup.LayoutParams summaryParams = activity.resultSummaryView.getLayoutParams();
        ConstraintLayout.LayoutParams iconParams = (ConstraintLayout.LayoutParams) activity.okIcon.getLayoutParams();
        // The icon's current width is passed both whole and halved, so a 96 px icon gives 96 and
        // 48.
        int iconSize = iconParams.width;
        ValueAnimator animator = ValueAnimator.ofInt(summaryParams.height, DensityUtils.dpToPx(200f));
        animator.addUpdateListener(new ViewExpandAnimator(activity, summaryParams, iconParams, iconParams.verticalBias,
                iconSize, iconSize / 2, iconParams.bottomMargin));
        animator.addListener(new AnimatorEndRunner(animator, new ni(activity)));
        animator.setDuration(500L).start();
    }
}
