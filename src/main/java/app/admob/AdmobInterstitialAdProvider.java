/*
 * Decides when to start or restart interstitial preloading and keeps one preloader per ad unit id
 * in PreloaderRegistry. load() is the entry point: it stops unless the app is in the foreground
 * and the ad policy allows loads, then it either asks a live preloader to load again or calls
 * loadAd(). loadAd() resolves the ad unit id, replaces a changed or dead preloader, and registers
 * and starts a new one. lastLoadTime limits new starts to one per 60000 ms of elapsed realtime,
 * and loadTrace is created once and kept.
 */
package app.admob;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import app.ads2.AdUnitConfig;
import app.ads2.AdsManager;
import app.ads2.AppStateController;
import adtype.AdType;
import com.google.firebase.perf.metrics.Trace;
import logging.Logger;
import fancy.clean.MainApplication;
import mobileads.AdRequest;
import mobileads.PreloadRequest;
import perf.PerformanceTracker;
import preload.AdInstance;
import preload.PreloaderRegistry;

/**
 * Keeps a single interstitial preloader, registered in PreloaderRegistry under its ad unit id. The
 * field adUnitId holds that id once loading has started.
 */
public final class AdmobInterstitialAdProvider implements AdsManager.AdLoader {

    public static final Logger LOG = new Logger("AdmobInterstitialAdProvider");

    public final Context context;

    public final AdsManager adManager;
    /**
     * Elapsed-realtime milliseconds of the last started load; 0 means none since the last reset,
     * which lets the throttle pass at once.
     */
    public long lastLoadTime;

    public String adUnitId;
    /**
     * Created and started only while it is null; nothing in this class sets it back to null, so
     * later loads reuse it.
     */
    public Trace loadTrace;


    public AdmobInterstitialAdProvider(MainApplication application) {
        context = application.getApplicationContext();
        adManager = AdsManager.getInstance();
    }

    @Override
    public boolean isReady() {
        // True only when loading has started, the registry still holds an entry for that id, and
        // the entry's fetch states are above zero; any missing piece gives false.
        if (this.adUnitId != null) {
            AdInstance preloader = PreloaderRegistry.get(this.adUnitId);
            return preloader != null && preloader.getAdFetchStates() > 0;
        }
        return false;
    }

    @Override
    public void load() {
        LOG.info("==> resumeLoadAd");
        if (!isLoadAllowed()) {
            return;
        }

        // A live preloader for the current id is asked to load again, and loadAd() is not reached
        // on this path.
        if (this.adUnitId != null) {
            AdInstance preloader = PreloaderRegistry.get(this.adUnitId);
            if (preloader != null && preloader.loader != null) {
                // The registry is read a second time; if the entry is gone by then, the load call
                // is skipped.
                AdInstance preloader1 = PreloaderRegistry.get(this.adUnitId);
                if (preloader1 != null) {
                    preloader1.load();
                }
                // Example: with lastLoadTime at 100000 and the clock at 130000 the gap is 30000
                // ms, under 60000, so "ready or loading" is logged; at 160000 the gap reaches
                // 60000 and lastLoadTime is refreshed.
                if (!isReady() && (lastLoadTime <= 0 || SystemClock.elapsedRealtime() - lastLoadTime >= 60000)) {
                    lastLoadTime = SystemClock.elapsedRealtime();
                    if (loadTrace != null) {
                        return;
                    }
                    PerformanceTracker.getInstance();
                    loadTrace = Trace.c("AdmobInterstitialAdLoad");
                    loadTrace.start();
                    return;
                }
                LOG.info("Is ready or loading, no need to load ad");
                return;
            }
        }

        // Without a live preloader, a new one is built only when no ad is ready and at least 60000
        // ms have passed since the last start; a lastLoadTime of 0 always passes the time check.
        if (isReady() || lastLoadTime > 0 && SystemClock.elapsedRealtime() - lastLoadTime < 60000) {
            LOG.info("Is ready or loading, no need to load ad");
            return;
        }

        loadAd();
    }

    /**
     * loadAd() repeats this check, so a direct call to loadAd() is gated as well.
     */
    public boolean isLoadAllowed() {
        if (!AppStateController.isAppForeground()) {
            LOG.info("Skip loading, not foreground");
            return false;
        }
        if (!adManager.adPolicy.shouldLoadAds()) {
            LOG.info("Skip loading, should not load");
            return false;
        }
        return true;
    }

    public void loadAd() {
        LOG.info("==> doLoadAd");

        // If this check fails the method returns before any field or registry entry changes.
        if (!fh.a_2.a()) {
            LOG.info("MobileAds is not initialized yet, skip loading");
            return;
        }

        AdUnitConfig AdUnitConfig = adManager.config;
        if (AdUnitConfig == null) {
            return;
        }

        // In test mode the id may be replaced by a test id for the interstitial type; otherwise
        // the configured id is used.
        String adUnitId = AdmobUtils.getAdUnitId(AdType.Interstitial, AdUnitConfig.interstitialAdUnitId);
        if (TextUtils.isEmpty(adUnitId)) {
            LOG.info("InterstitialAdUnitId is empty, do not load");
            return;
        }

        if (!isLoadAllowed()) {
            return;
        }

        // A changed id removes the old preloader under the registry lock and destroys it outside
        // the lock; clearing adUnitId and lastLoadTime lets the new id load at once, without
        // waiting out the 60000 ms throttle.
        if (this.adUnitId != null && !this.adUnitId.equals(adUnitId)) {
            LOG.info("Ad unit id changed, destroy the previous preloader: " + this.adUnitId);
            AdInstance previous;
            synchronized (PreloaderRegistry.lock) {
                previous = (PreloaderRegistry.InterstitialPreloader) PreloaderRegistry.preloaders.remove(this.adUnitId);
            }
            if (previous != null) {
                previous.destroy();
            }
            this.adUnitId = null;
            lastLoadTime = 0;
        }

        // The same id with a live loader means nothing to do. A missing entry or loader starts
        // over, and an entry without a loader is removed and destroyed first.
        if (this.adUnitId != null) {
            AdInstance preloader = PreloaderRegistry.get(this.adUnitId);
            if (preloader != null && preloader.loader != null) {
                LOG.info("Skip loading, preloading already started");
                return;
            }
            LOG.info("Preloader is gone, restart it: " + this.adUnitId);
            if (preloader != null) {
                synchronized (PreloaderRegistry.lock) {
                    PreloaderRegistry.preloaders.remove(this.adUnitId);
                }
                preloader.destroy();
            }
            this.adUnitId = null;
            lastLoadTime = 0;
        }

        // lastLoadTime and adUnitId are set before registration, so isReady() and load() look up
        // this id even if registration below fails.
        lastLoadTime = SystemClock.elapsedRealtime();

        this.adUnitId = adUnitId;

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder(adUnitId);
        AdmobUtils.addContentUrls(adRequestBuilder);

        PreloadRequest preloadRequest = new PreloadRequest(adRequestBuilder.build(), AdUnitConfig.loadTimeout);

        InterstitialCallbacks callback = new InterstitialCallbacks(this);
        PreloaderRegistry.InterstitialPreloader preloader = new PreloaderRegistry.InterstitialPreloader(adUnitId, preloadRequest, callback, PreloaderRegistry.logger, "interstitial", "interstitial ads", "No loaded interstitial ad available", "Failed to start interstitial load");

        // Only one preloader may be registered per ad unit id
        boolean registered = false;
        synchronized (PreloaderRegistry.lock) {
            if (!PreloaderRegistry.preloaders.containsKey(adUnitId)) {
                PreloaderRegistry.preloaders.put(adUnitId, preloader);
                registered = true;
            }
        }

        // If another preloader already holds the id, the new one is neither registered nor started
        // and only an error is logged; adUnitId still names that id, so later checks read the
        // existing entry.
        if (registered) {
            preloader.start();
        } else {
            LOG.error("AdmobInterstitialAdPreloader.start returned false for: ".concat(adUnitId), null);
        }

        // The trace is created only on the first load that reaches here; later loads leave the
        // running one in place.
        if (loadTrace == null) {
            PerformanceTracker.getInstance();
            loadTrace = Trace.c("AdmobInterstitialAdLoad");
            loadTrace.start();
        }
    }
}
