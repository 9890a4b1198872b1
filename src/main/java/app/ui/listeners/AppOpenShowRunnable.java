/*
 * Runs on the UI thread once AppOpenCountDownTimer has chosen to show the app open ad. It tags the
 * shared Trace "AppOpen", stops it and animates the progress to 100 over 100 ms, with
 * ActionRunnable(timer, 3) as the follow-up.
 */
package app.ui.listeners;

import app.action.ActionRunnable;

import com.google.firebase.perf.metrics.Trace;

import fancy.lib.main.ui.activity.LandingActivity;

// Stops the load trace and completes the landing progress before the app open ad is shown.
public final class AppOpenShowRunnable implements Runnable {
    public final AppOpenCountDownTimer timer;
    public final Trace trace;

    public AppOpenShowRunnable(AppOpenCountDownTimer timer, Trace trace) {
        this.timer = timer;
        this.trace = trace;
    }

    @Override
    public final void run() {
        AppOpenCountDownTimer timer = this.timer;
        LandingActivity activity = timer.activity;
        // Checked again because the activity may start finishing between the post and this run; in
        // that case the trace is left running.
        if (activity.isFinishing()) {
            return;
        }
        Trace trace = this.trace;
        trace.putAttribute("Format", "AppOpen");
        trace.stop();
        activity.progressView.animateTo(100.0F, 100L, new ActionRunnable(timer, 3));
    }
}
