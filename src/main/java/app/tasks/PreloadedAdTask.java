/*
 * Handles an app open ad that has finished preloading. It logs how many ads the cache now holds
 * for adUnitId and, when a load start time was recorded, the time since then. It then resets that
 * time, stops the provider's performance trace if one is open, and tells each registered ad
 * listener that an AppOpen ad loaded.
 */
package app.tasks;

/**
 * An app open ad finished preloading: the load time is logged, the trace ends and the ad listeners hear it.
 */
public final class PreloadedAdTask implements Runnable {
    public final app.admob.InterstitialAdListener listener;
    public final ih.c0_2 responseInfo;
    public final String adUnitId;

    public PreloadedAdTask(app.admob.InterstitialAdListener listener, ih.c0_2 responseInfo, String adUnitId) {
        this.listener = listener;
        this.responseInfo = responseInfo;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void run() {
        app.admob.AppOpenAdProvider provider = listener.provider;
        app.admob.AppOpenAdProvider.LOG.debug("==> onAdPreloaded, numAdsAvailable: " + (preload.AppOpenAdCache.get(adUnitId) == null ? 0 : preload.AppOpenAdCache.get(adUnitId).getNumAdsAvailable()));
        if (provider.lastLoadTime > 0) {
            app.admob.AppOpenAdProvider.LOG.debug("first ad loadTime: " + (android.os.SystemClock.elapsedRealtime() - provider.lastLoadTime) + "ms");
        }
        // Reset to 0, so a later preload logs no elapsed time unless a new start time is recorded
        // first.
        provider.lastLoadTime = 0;
        com.google.firebase.perf.metrics.Trace trace = provider.loadTrace;
        if (trace != null) {
            trace.stop();
            provider.loadTrace = null;
        }
        java.util.ArrayList<app.ads2.AdRewardListener> listeners = app.ads2.AdListenerRegistry.instance.listeners;
        for (int i = 0, size = listeners.size(); i < size; i++) {
            listeners.get(i).onAdLoaded(adtype.AdType.AppOpen);
        }
    }
}
