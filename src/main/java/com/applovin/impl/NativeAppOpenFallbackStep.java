package com.applovin.impl;

import app.ads2.AdsManager;
import app.ui.listeners.AppOpenCountDownTimer;
import app.ui.listeners.NativeAppOpenCallback;

import com.google.firebase.perf.metrics.Trace;

import fancy.lib.ads.ui.activity.NativeAppOpenActivity;
import fancy.lib.main.ui.activity.LandingActivity;

/**
 * The app's own step. Kind 2: no app open ad loaded during
 * the landing wait: a loaded native ad is shown instead, and reports back to the landing; with none,
 * the landing goes on.
 */
public final class NativeAppOpenFallbackStep implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public NativeAppOpenFallbackStep(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        AppOpenCountDownTimer timer = (AppOpenCountDownTimer) target;
        LandingActivity activity = timer.activity;
        if (activity.isFinishing()) {
            return;
        }
        if (!AdsManager.getInstance().isSecondaryReady()) {
            LandingActivity.onAppOpenAdDone(activity);
            return;
        }
        activity.appOpenAdShowing = true;
        NativeAppOpenActivity.start(activity, activity.scene, new NativeAppOpenCallback(timer, (Trace) payload));
    }
}
