package com.welvelix.common.ui.dialog;

import android.animation.AnimatorListenerAdapter;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import feedback.FeedbackHelper;

import fancyclean.security.battery.phonemaster.R;

import listeners.ActionClickListener;
import listeners.DialogClickListener;
import listeners.RatingChangeListener;
import listeners.StarAnimationListener;
import listeners.TaskRunnable;

/**
 * "Rate us" dialog: the stars fill once to show what to tap; five stars open the store page, fewer
 * open a feedback mail.
 */
public class RateStarsDialog extends ThinkDialogFragment {
    public RatingBar ratingBar;
    public ImageView starsImageView;
    public boolean animating;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.dialog_rate_stars, null);
        starsImageView = view.findViewById(R.id.iv_stars);
        TextView label = view.findViewById(R.id.tv_desc);
        ratingBar = view.findViewById(R.id.rating_bar);
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this, label));
        view.findViewById(R.id.btn_positive).setOnClickListener(new ActionClickListener(this, 0));
        view.findViewById(R.id.btn_negative).setOnClickListener(new DialogClickListener(this, 0));
        playStarsAnimation(500);
        ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
        builder.headerVisibility = View.GONE;
        builder.contentView = view;
        return builder.create();
    }

    /**
     * Fills the stars one by one after the delay, then clears them again.
     */
    public void playStarsAnimation(long delay) {
        animating = true;
        ValueAnimator animator = ValueAnimator.ofInt(0, 5);
        animator.setStartDelay(delay);
        animator.setDuration(1000);
        animator.addUpdateListener(new StarAnimationListener(this, 0));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (ratingBar != null) {
                    ratingBar.postDelayed(new TaskRunnable(new AnimationCallback(RateStarsDialog.this), 0), 300);
                }
            }
        });
        animator.start();
    }

    public void onRated(int rating) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.getSharedPreferences("main", Context.MODE_PRIVATE).edit().putInt("rated_stars", rating).apply();
        if (rating < 5) {
            FeedbackHelper.sendFeedback(activity);
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    /**
     * Run once the stars animation has played: clears the stars so the user can pick.
     */
    public static final class AnimationCallback {
        public final RateStarsDialog outer;

        public AnimationCallback(RateStarsDialog outer) {
            this.outer = outer;
        }
    }
}
