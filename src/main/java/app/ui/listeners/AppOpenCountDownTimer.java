/*
 * Ticks every 200 ms while LandingActivity waits for an app open ad. Each tick stops if the
 * activity is finishing; otherwise it shows the ad once AppOpenAdProvider is ready and enough time
 * has passed. If the countdown ends first, onFinish passes this timer and the trace to
 * NativeAppOpenFallbackStep on the UI thread. The activity field and the shared Trace link this
 * timer to AppOpenShowRunnable, AppOpenAdCallback and NativeAppOpenCallback.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;

import app.admob.AppOpenAdProvider;
import app.ads2.AdsManager;
import applog.Loggers;
import logging.Logger;
import app.remoteconfig.RemoteConfigManager;

import com.applovin.impl.NativeAppOpenFallbackStep;
import com.google.firebase.perf.metrics.Trace;

import fancy.lib.main.ui.activity.LandingActivity;

// Waits on the landing screen for the app open ad to load.
public final class AppOpenCountDownTimer extends CountDownTimer {
    public final LandingActivity activity;
    public final long totalDuration;
    public final Trace trace;

    public AppOpenCountDownTimer(LandingActivity activity, long millisInFuture, long countDownInterval, Trace trace) {
        // Ticks come every 200 ms; the third argument becomes totalDuration, and onTick subtracts
        // the remaining time from it.
        super(millisInFuture, 200L);
        this.activity = activity;
        this.totalDuration = countDownInterval;
        this.trace = trace;
    }

    @Override
    public final void onFinish() {
        LandingActivity.logger.info("No app open ad loaded");
        NativeAppOpenFallbackStep action = new NativeAppOpenFallbackStep(2, this, this.trace);
        this.activity.runOnUiThread(action);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        LandingActivity activity = this.activity;
        if (activity.isFinishing()) {
            activity.countDownTimer.cancel();
            return;
        }
        // Show the app open ad once it is ready and the minimum load time has
        // passed, unless the native app open ad is forced.
        AppOpenAdProvider appOpenManager = AdsManager.getInstance().appOpenManager;
        if (appOpenManager != null && appOpenManager.isReady()) {
            // For example, a totalDuration of 5000 with 4100 ms left gives 900 elapsed, which
            // meets a minimum of 800.
            long elapsed = this.totalDuration - millisUntilFinished;
            Logger adsLogger = Loggers.LOG;
            RemoteConfigManager rcm = RemoteConfigManager.getInstance();
            long minDuration = rcm.getLong(800L, "ads", "LoadAppOpenAdMinDuration_V2");
            if (elapsed >= minDuration) {
                SharedPreferences ap = activity.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
                boolean forceNative = ap != null && ap.getBoolean("force_native_app_open", false);
                if (!forceNative) {
                    // The activity's countDownTimer is cancelled and appOpenAdShowing is set
                    // before the show is posted, so that timer posts no second show.
                    activity.countDownTimer.cancel();
                    activity.appOpenAdShowing = true;
                    activity.runOnUiThread(new AppOpenShowRunnable(this, this.trace));
                }
            }
        }
    }
}
