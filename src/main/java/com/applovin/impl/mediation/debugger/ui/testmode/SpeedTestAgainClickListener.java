package com.applovin.impl.mediation.debugger.ui.testmode;

import android.view.View;

import fancy.lib.networkspeed.ui.activity.NetworkSpeedTestMainActivity;

/**
 * The app's merged click listener in an SDK package. kind 1: the speed test's "test again"
 * button hides itself and runs a new test.
 */
public final class SpeedTestAgainClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SpeedTestAgainClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        NetworkSpeedTestMainActivity activity = (NetworkSpeedTestMainActivity) target;
        activity.lottieAnimation.cancelAnimation();
        activity.lottieContainer.setVisibility(View.GONE);
        activity.errorText.setVisibility(View.GONE);
        activity.downloadSuccess = false;
        activity.uploadSuccess = false;
        activity.presenterDelegate.getPresenter().start();
    }
}
