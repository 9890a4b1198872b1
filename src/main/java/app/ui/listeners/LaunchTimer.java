package app.ui.listeners;

import android.os.CountDownTimer;

import app.admob.AppOpenAdProvider;
import app.ads2.AdsManager;

import com.google.firebase.perf.metrics.Trace;

import fancy.lib.main.ui.activity.BackToFrontLandingActivity;

import ui.handlers.DispatchRunnable;

// Waits on the back-to-front landing screen for the app open ad to load.
public final class LaunchTimer extends CountDownTimer {
    public final BackToFrontLandingActivity activity;
    public final Trace trace;

    public LaunchTimer(BackToFrontLandingActivity activity, long millisInFuture, Trace trace) {
        super(millisInFuture, 200L);
        this.activity = activity;
        this.trace = trace;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (activity.isFinishing()) {
            cancel();
            return;
        }
        AppOpenAdProvider appOpenManager = AdsManager.getInstance().appOpenManager;
        if (appOpenManager != null && appOpenManager.isReady()) {
            cancel();
            activity.runOnUiThread(new DispatchRunnable(2, this, trace));
        }
    }

    @Override
    public void onFinish() {
        // No app open ad loaded in time: back to the app.
        BackToFrontLandingActivity.logger.info("No app open ad loaded");
        activity.finish();
    }
}
