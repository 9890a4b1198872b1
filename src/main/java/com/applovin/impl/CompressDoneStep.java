/*
 * Finishes the compressing screen: it closes any open dialog, shows the result list, makes cancel
 * just finish the activity, shrinks the OK icon to zero scale, then fades the stop label out over
 * 300 ms. CompressFinishAnimatorListener takes over when the fade ends, holding a
 * ShrinkResultSummaryStep.
 */
package com.applovin.impl;

import java.util.ArrayList;
import java.util.List;

import app.videocompress.listener.CompressFinishAnimatorListener;

import fancy.lib.videocompress.ui.activity.VideoCompressingActivity;

import fancyclean.security.battery.phonemaster.R;

/** kind 3: compression is over; the results are listed and the screen turns to its result view. */
public final class CompressDoneStep implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public CompressDoneStep(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        VideoCompressingActivity activity = (VideoCompressingActivity) target;
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
        // Value must be a List; copying it into a new ArrayList hands submitList a new list
        // instance for the adapter to compare.
        activity.adapter.submitList(new ArrayList((List) value));
        activity.cancelAction = activity::finish;
        activity.okIcon.setScaleX(0f);
        activity.okIcon.setScaleY(0f);
        android.view.View stopView = activity.findViewById(R.id.tv_stop_compress);
        stopView.animate().alpha(0f).setDuration(300L)
                .setListener(new CompressFinishAnimatorListener(activity, stopView, new ShrinkResultSummaryStep(activity))).start();
    }
}
