/*
 * Handles the load callbacks of NativeAppOpenActivity for LandingActivity. Failure logs and
 * dispatches a "failed_to_show" AppOpen event for the activity's scene. Failure and dismiss both
 * call onAppOpenAdDone, and a successful show tags the shared trace "Native" and stops it.
 */
package app.ui.listeners;

import com.google.firebase.perf.metrics.Trace;

import adtype.AdType;
import app.ads2.AdsManager;

import fancy.lib.ads.ui.activity.NativeAppOpenActivity;
import fancy.lib.main.ui.activity.LandingActivity;

public final class NativeAppOpenCallback implements NativeAppOpenActivity.LoadCallback {
    public final AppOpenCountDownTimer timer;
    public final Trace trace;

    public NativeAppOpenCallback(AppOpenCountDownTimer timerArg, Trace traceArg) {
        timer = timerArg;
        trace = traceArg;
    }

    @Override
    public final void onFailed() {
        LandingActivity.logger.error("Fail to show app open ad", null);
        AdsManager adsManager = AdsManager.getInstance();
        LandingActivity activity = timer.activity;
        adsManager.dispatchEvent(AdType.AppOpen, activity.scene, "failed_to_show");
        LandingActivity.onAppOpenAdDone(activity);
    }

    @Override
    public final void onShown() {
        LandingActivity.logger.info("Native AppOpen ad showed");
        Trace trace = this.trace;
        // Uses the same trace and attribute key as AppOpenShowRunnable, so the "Format" value
        // tells the two ad paths apart.
        trace.putAttribute("Format", "Native");
        trace.stop();
    }

    @Override
    public final void onDismiss() {
        LandingActivity.logger.info("On Native AppOpen closed");
        LandingActivity.onAppOpenAdDone(timer.activity);
    }
}
