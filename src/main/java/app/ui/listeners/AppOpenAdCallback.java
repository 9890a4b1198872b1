/*
 * Handles the result of showing the app open ad for LandingActivity, reached through the timer's
 * activity field. A failure logs, dispatches a "failed_to_show" AppOpen event for the activity's
 * scene and then ends like a close. Both failure and close end in LandingActivity.onAppOpenAdDone,
 * and showing only logs.
 */
package app.ui.listeners;

import adtype.AdType;
import app.ads2.AdsManager;

import fancy.lib.main.ui.activity.LandingActivity;

public final class AppOpenAdCallback implements AdsManager.AppOpenAdShowCallback {
    public final AppOpenCountDownTimer timer;

    public AppOpenAdCallback(AppOpenCountDownTimer timer) {
        this.timer = timer;
    }

    @Override
    public final void onAdFailed() {
        LandingActivity.logger.error("Fail to show app open ad", null);
        AdsManager adsManager = AdsManager.getInstance();
        LandingActivity activity = timer.activity;
        String scene = activity.scene;
        adsManager.dispatchEvent(AdType.AppOpen, scene, "failed_to_show");
        LandingActivity.onAppOpenAdDone(activity);
    }

    @Override
    public final void onAdClosed() {
        LandingActivity.logger.info("on app open ad closed");
        LandingActivity.onAppOpenAdDone(timer.activity);
    }

    @Override
    public final void onAdShowed() {
        LandingActivity.logger.info("App open ad showed");
    }
}
