/*
 * Completion callback for the Mobile Ads initialization that AdmobManager starts. It stops the
 * trace, measures the time since the start timestamp and marks the manager initialized. It then
 * applies the mute and debug settings, records the result and posts a task carrying the caller's
 * AdsInitCallback.
 */
package app.admob;

import ads_mobile_sdk.fb0_2;
import ads_mobile_sdk.gt0;
import ads_mobile_sdk.qq2;

import android.os.SystemClock;

import app.ads2.AdsInitCallback;
import common.AppContextHolder;
import logging.Logger;


import com.google.firebase.perf.metrics.Trace;
import com.ironsource.AdmobInitCompleteTask;

public final class AdmobInitCallback implements kh.e_2 {
    public final long startTimeMillis;
    public final AdsInitCallback initCallback;
    public final Trace trace;
    public final AdmobManager provider;

    public AdmobInitCallback(final AdmobManager provider, final Trace trace, final long startTimeMillis, final AdsInitCallback initCallback) {
        this.provider = provider;
        this.trace = trace;
        this.startTimeMillis = startTimeMillis;
        this.initCallback = initCallback;
    }

    @Override
    public final void a(final kh.d_2 status) {
        final AdmobManager provider = this.provider;
        this.trace.stop();
        // The start timestamp must come from elapsedRealtime too; for example, a start of 5000 and
        // a current value of 5800 gives 800 ms.
        final long n = SystemClock.elapsedRealtime() - this.startTimeMillis;
        final Logger log = AdmobManager.LOG;
        log.debug("Admob initialize complete, used: " + n + "ms");
        provider.initialized = true;
        provider.initializeCompleted = true;
        // The mute setting is applied only after initialization has finished.
        if (provider.adsMuted) {
            fh.a_2.c(true);
        }
        if (provider.debugMode) {
            fh.a_2.b(provider.getRequestConfiguration());
            final StringBuilder append = new StringBuilder("isTestDevice: ");
            // In debug mode this throws when gt0.b is set, before the test-device query runs.
            if (gt0.b) {
                throw new IllegalStateException("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.");
            }
            log.debug(append.append(((qq2) ((fb0_2) gt0.a.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.")).a1.get()).a().a(provider.context)).toString());
        }
        AdmobManager.trackInitResult("th_admob_mediation_init", status, n);
        // The caller's callback is posted only after both flags are set and the result is tracked.
        AppContextHolder.post(new AdmobInitCompleteTask(3, provider, this.initCallback));
    }
}
