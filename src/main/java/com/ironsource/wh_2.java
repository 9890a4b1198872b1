package com.ironsource;

import app.ads2.AdsManager;
import app.ui.listeners.LaunchTimer;

import fancy.lib.main.ui.activity.BackToFrontLandingActivity;
import fancy.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

/**
 * The app's own step (kept under the name its callers use). Kind 1: after the Wi-Fi scan's safe
 * state has shown, opens the result page. Kind 3: the back-to-front landing screen's progress is
 * full: shows the app open ad, and the screen finishes when the ad fails or closes.
 */
public final class wh_2 implements Runnable {
    public final Object target;
    public final int kind;

    public wh_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((WifiSecurityMainActivity) target).showCleanResult();
        } else if (kind == 3) {
            BackToFrontLandingActivity activity = ((LaunchTimer) target).activity;
            if (activity.isFinishing()) {
                return;
            }
            AdsManager.getInstance().showAppOpenAd(activity, activity.scene, new AdsManager.AppOpenAdCallback() {
                @Override
                public void onAdFailed() {
                    activity.finish();
                }

                @Override
                public void onAdClosed() {
                    activity.finish();
                }
            });
        }
    }
}
