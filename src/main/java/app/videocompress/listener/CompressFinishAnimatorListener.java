/*
 * Switches the compressing screen to its result state once the finishing animation ends. It
 * restyles the title bar, hides the progress views and shows the result view. It counts entries in
 * compressionResults whose expanded flag is set and uses that count to pick an all-finished
 * message or a finished-with-failures message. Finally it resizes the summary view, scales the OK
 * icon in and schedules hideAction on the activity handler.
 */
package app.videocompress.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.impl.ShrinkResultSummaryStep;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.videocompress.ui.activity.VideoCompressingActivity;

import fancyclean.security.battery.phonemaster.R;

import compat.ReceiverRegistrar;
import java.util.Collection;
import java.util.HashMap;
import listing.ListEntry;
import utils.DensityUtils;
import utils.ScreenUtils;
import collection.CollectionUtils2;

public final class CompressFinishAnimatorListener extends AnimatorListenerAdapter {
    public final VideoCompressingActivity activity;
    public final View view;
    public final ShrinkResultSummaryStep hideAction;

    public CompressFinishAnimatorListener(VideoCompressingActivity activity, View view, ShrinkResultSummaryStep hideAction) {
        this.activity = activity;
        this.view = view;
        this.hideAction = hideAction;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        TitleBar.Configure configure = this.activity.titleBar.getConfigure();
        configure.setTitle(R.string.title_video_compress);
        // The configure object edits the title bar it was obtained from
        TitleBar bar = this.activity.titleBar;
        bar.titleTextColor = Color.WHITE;
        bar.iconColor = Color.WHITE;
        bar.backgroundColor = ReceiverRegistrar.getColor(this.activity.titleBar.getContext(), com.ironsource.adqualitysdk.sdk.R.color.colorPrimary);
        configure.apply();
        this.view.setVisibility(View.GONE);
        this.activity.findViewById(R.id.v_compressing).setVisibility(View.GONE);
        this.activity.findViewById(R.id.v_result).setVisibility(View.VISIBLE);
        HashMap hashMap = this.activity.compressionResults;
        Collection collection = hashMap.values();
        // Counts results whose expanded flag is set, which the messages below treat as succeeded;
        // an empty map leaves the count at zero.
        int size = 0;
        if (!CollectionUtils2.isEmpty(collection)) {
            for (ListEntry entry : (Collection<ListEntry>) collection) {
                if (entry.expanded) {
                    size++;
                }
            }
        }
        // Example: 5 results with 3 flagged gives the failed message with 3 done and 2 failed. An
        // empty map makes both counts 0, so the all-finished plural is used with 0.
        if (size == hashMap.size()) {
            this.activity.resultMessageText.setText(this.activity.getResources().getQuantityString(R.plurals.video_compress_finish_hint, hashMap.size(), Integer.valueOf(hashMap.size())));
        } else {
            this.activity.resultMessageText.setText(this.activity.getResources().getQuantityString(R.plurals.video_compress_finish_with_failed_hint, size, Integer.valueOf(size), Integer.valueOf(hashMap.size() - size)));
        }
        ViewGroup.LayoutParams layoutParams = this.activity.resultSummaryView.getLayoutParams();
        layoutParams.height = DensityUtils.dpToPx(ScreenUtils.getScreenHeight(this.activity.resultSummaryView.getContext()));
        this.activity.resultSummaryView.setLayoutParams(layoutParams);
        // The icon scales to full size over 500 ms.
        this.activity.okIcon.animate().scaleX(1.0f).scaleY(1.0f).setDuration(500).start();
        // hideAction runs about one second later, after the 500 ms icon animation has had time to
        // finish.
        this.activity.handler.postDelayed(this.hideAction, 1000);
    }
}
