/*
 * Handles a finished interstitial preload on the AdMob provider. It logs the ad source and the
 * time since the load started, if one was recorded. It then clears that start mark and the
 * performance trace, and tells every registered ad listener that an Interstitial loaded.
 */
package com.facebook.internal;

/**
 * The app's lambda filed under an SDK name: an interstitial finished preloading; the load time is logged, the trace ends and the ad listeners hear it.
 */
public final class InterstitialPreloadedTask implements Runnable {
    public final app.admob.InterstitialCallbacks listener;
    public final ads.preload.PreloadResult responseInfo;
    public final String adUnitId;

    public InterstitialPreloadedTask(app.admob.InterstitialCallbacks listener, ads.preload.PreloadResult responseInfo, String adUnitId) {
        this.listener = listener;
        this.responseInfo = responseInfo;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void run() {
        app.admob.AdmobInterstitialAdProvider provider = listener.provider;
        app.admob.AdmobInterstitialAdProvider.LOG.debug("==> onAdPreloaded, ad source name: " + app.admob.AdmobUtils.getAdSourceName(responseInfo));
        // A lastLoadTime of zero means no load is being timed. Since it is reset to zero just
        // below, only the first preload after a load start logs a duration.
        if (provider.lastLoadTime > 0) {
            app.admob.AdmobInterstitialAdProvider.LOG.debug("first ad loadTime: " + (android.os.SystemClock.elapsedRealtime() - provider.lastLoadTime) + "ms");
        }
        provider.lastLoadTime = 0;
        com.google.firebase.perf.metrics.Trace trace = provider.loadTrace;
        // The trace is nulled after it stops, so a later callback finds null and does not stop it
        // again.
        if (trace != null) {
            trace.stop();
            provider.loadTrace = null;
        }
        java.util.ArrayList<app.ads2.AdRewardListener> listeners = app.ads2.AdListenerRegistry.instance.listeners;
        for (int i = 0, size = listeners.size(); i < size; i++) {
            listeners.get(i).onAdLoaded(adtype.AdType.Interstitial);
        }
    }
}
