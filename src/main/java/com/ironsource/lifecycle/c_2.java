package com.ironsource.lifecycle;

import android.view.View;

import fancy.lib.networkspeed.ui.activity.NetworkSpeedTestMainActivity;

/**
 * The app's merged runnable under an SDK name. kind 1: after a speed test ends, shows the
 * "test again" animation.
 */
public final class c_2 implements Runnable {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        NetworkSpeedTestMainActivity activity = (NetworkSpeedTestMainActivity) target;
        activity.lottieContainer.setVisibility(View.VISIBLE);
        activity.lottieAnimation.playAnimation();
    }
}
