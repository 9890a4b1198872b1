package app.action;

import app.ads2.AdsManager;
import app.ui.listeners.AppOpenAdCallback;
import app.ui.listeners.AppOpenCountDownTimer;

import fancy.lib.main.ui.activity.LandingActivity;

/**
 * Kind 3: the landing screen's progress is full: shows the loaded app open ad; the landing goes on
 * when the ad fails or closes.
 */
public final class ActionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ActionRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        AppOpenCountDownTimer timer = (AppOpenCountDownTimer) target;
        LandingActivity activity = timer.activity;
        if (activity.isFinishing()) {
            return;
        }
        AdsManager.getInstance().showAppOpenAd(activity, activity.scene, new AppOpenAdCallback(timer));
    }
}
