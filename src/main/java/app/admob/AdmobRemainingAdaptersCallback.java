/*
 * Completion callback for initializing the remaining mediation adapters. It stops the trace, then
 * logs and tracks the time since startTimeMillis under its own event name. Last, it posts the
 * secondary-ads loader it was given.
 */
package app.admob;

import android.os.SystemClock;

import app.ads2.LoadSecondaryAdsRunnable;
import common.AppContextHolder;

import com.google.firebase.perf.metrics.Trace;

public final class AdmobRemainingAdaptersCallback implements kh.e_2 {
    public final LoadSecondaryAdsRunnable callback;
    public final long startTimeMillis;
    public final Trace trace;
    public final AdmobManager provider;

    public AdmobRemainingAdaptersCallback(final AdmobManager provider, final Trace trace, final long startTimeMillis, final LoadSecondaryAdsRunnable callback) {
        this.provider = provider;
        this.trace = trace;
        this.startTimeMillis = startTimeMillis;
        this.callback = callback;
    }

    @Override
    public final void a(final kh.d_2 status) {
        this.trace.stop();
        // Example: a start of 12000 ms and a current value of 12450 ms gives 450 ms.
        final long n = SystemClock.elapsedRealtime() - this.startTimeMillis;
        AdmobManager.LOG.debug("Admob remaining adapters initialize complete, used: " + n + "ms");
        AdmobManager.trackInitResult("th_admob_remaining_adapters_init", status, n);
        // The loader runs only after this completion fires.
        AppContextHolder.post(this.callback);
    }
}
