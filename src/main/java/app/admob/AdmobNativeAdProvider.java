/*
 * Keeps one native-ad preloader per ad unit id in the shared map z8.g_2.c, guarded by z8.g_2.b_4,
 * and decides when to start, restart or pause it. load allows at most one new load per 60 seconds
 * and runs doLoadAd when no started preloader exists. doLoadAd resolves the unit id, drops a stale
 * preloader, builds the request and registers a new preloader. pauseLoadAd pauses through the
 * preloader and clears the throttle and the load trace. Preloader callbacks reach
 * NativeAdListener.
 */
package app.admob;

import android.os.SystemClock;
import android.text.TextUtils;

import app.ads2.AdUnitConfig;
import app.ads2.AdsManager;
import app.ads2.AppStateController;
import ads.ContentUrlManager;
import adtype.AdType;
import logging.Logger;

import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;

public final class AdmobNativeAdProvider implements AdsManager.AdLoader {
    public static final Logger LOG;
    public final AdsManager adManager;
    public final boolean fullScreen;
    /**
     * Elapsed-realtime milliseconds of the last load attempt. A value of 0 means no attempt yet or
     * a reset, and it lets the next load run at once.
     */
    public long lastLoadTimeMillis;
    /**
     * Null until doLoadAd picks a unit; it is the key into the shared preloader map.
     */
    public String adUnitId;
    /**
     * Non-null while a load trace runs. It is started at most once until pauseLoadAd stops it.
     */
    public Trace loadTrace;

    static {
        LOG = new Logger("AdmobNativeAdProvider");
    }

    public AdmobNativeAdProvider(final boolean fullScreen) {
        this.adManager = AdsManager.getInstance();
        this.fullScreen = fullScreen;
    }

    @Override
    public final boolean isReady() {
        final String adUnitId = this.adUnitId;
        if (adUnitId != null) {
            final z8.l preloader = z8.g_2.a(adUnitId);
            // Ready only when a preloader exists and d() is above zero. A null unit id or a
            // missing preloader counts as not ready.
            if ((preloader == null ? 0 : preloader.d()) > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void load() {
        AdmobNativeAdProvider.LOG.debug("==> resumeLoadAd");
        if (!this.shouldLoad()) {
            return;
        }
        final z8.l preloader = this.adUnitId == null ? null : z8.g_2.a(this.adUnitId);
        // No preloader, or one whose b_4 is null, takes the fresh-load path.
        if (preloader == null || preloader.b_4 == null) {
            // Throttle example: last load at 100000 ms and now 130000 ms gives 30000, under 60000,
            // so nothing loads; at 160000 ms it loads.
            if (!this.isReady() && (this.lastLoadTimeMillis <= 0L || SystemClock.elapsedRealtime() - this.lastLoadTimeMillis >= 60000L)) {
                this.doLoadAd();
                return;
            }
            AdmobNativeAdProvider.LOG.debug("Is ready or loading, no need to load ad");
            return;
        }
        // With a started preloader, m is called on it. Only the timestamp and the trace are then
        // refreshed, and only when nothing is ready and the throttle allows.
        final z8.l currentPreloader = z8.g_2.a(this.adUnitId);
        if (currentPreloader != null) {
            currentPreloader.m();
        }
        if (!this.isReady()) {
            if (this.lastLoadTimeMillis > 0L && SystemClock.elapsedRealtime() - this.lastLoadTimeMillis < 60000L) {
                return;
            }
            this.lastLoadTimeMillis = SystemClock.elapsedRealtime();
            if (this.loadTrace == null) {
                wl.c_2.a();
                (this.loadTrace = Trace.c("AdmobNativeAdLoad")).start();
            }
        }
    }

    public final boolean shouldLoad() {
        if (!AppStateController.isAppForeground()) {
            AdmobNativeAdProvider.LOG.debug("Skip loading, not foreground");
            return false;
        }
        // doLoadAd repeats this check because it is public and can run without going through load.
        if (!this.adManager.adPolicy.shouldLoadAds()) {
            AdmobNativeAdProvider.LOG.debug("Skip loading, should not load");
            return false;
        }
        return true;
    }

    public final void doLoadAd() {
        AdmobNativeAdProvider.LOG.debug("==> doLoadAd, isFullScreen: " + this.fullScreen);
        // Without an initialized SDK nothing is built and no state changes.
        if (!fh.a_2.a()) {
            AdmobNativeAdProvider.LOG.debug("MobileAds is not initialized yet, skip loading");
            return;
        }
        final AdUnitConfig config = this.adManager.config;
        // With no config, the unit id and the timestamp stay as they were.
        if (config == null) {
            return;
        }
        // Full-screen uses the FullScreenNative unit with no scene. Otherwise it uses the Native
        // unit for config.nativeAdUnitId.
        final String s = this.fullScreen ? AdmobUtils.getAdUnitId(AdType.FullScreenNative, null) : AdmobUtils.getAdUnitId(AdType.Native, config.nativeAdUnitId);
        if (TextUtils.isEmpty(s)) {
            AdmobNativeAdProvider.LOG.debug("NativeAdUnitId is empty, do not load");
            return;
        }
        if (!this.shouldLoad()) {
            return;
        }
        // A different unit id removes the old preloader under the map lock and calls a on it
        // outside the lock. It then clears the id and the timestamp so the new unit starts fresh.
        if (this.adUnitId != null && !this.adUnitId.equals(s)) {
            AdmobNativeAdProvider.LOG.debug("Ad unit id changed, destroy the previous preloader: " + this.adUnitId);
            final String previousAdUnitId = this.adUnitId;
            z8.l previousPreloader;
            synchronized (z8.g_2.b_4) {
                previousPreloader = (z8.g_2.a_2) z8.g_2.c.remove(previousAdUnitId);
            }
            if (previousPreloader != null) {
                previousPreloader.a();
            }
            this.adUnitId = null;
            this.lastLoadTimeMillis = 0L;
        }
        // Same id with a started preloader means there is nothing to do. Otherwise an unstarted
        // preloader is removed from the map, state is cleared and loading starts over.
        if (this.adUnitId != null) {
            final z8.l existingPreloader = z8.g_2.a(this.adUnitId);
            if (existingPreloader != null && existingPreloader.b_4 != null) {
                AdmobNativeAdProvider.LOG.debug("Skip loading, preloading already started");
                return;
            }
            AdmobNativeAdProvider.LOG.debug("Preloader is gone on the SDK side, restart it: " + this.adUnitId);
            if (existingPreloader != null) {
                boolean removed = false;
                synchronized (z8.g_2.b_4) {
                    // The identity check removes the entry only when it is still this preloader,
                    // so one put by another caller in between stays in the map.
                    if (z8.g_2.c.get(this.adUnitId) == existingPreloader) {
                        z8.g_2.c.remove(this.adUnitId);
                        removed = true;
                    }
                }
                if (removed) {
                    existingPreloader.a();
                }
            }
            this.adUnitId = null;
            this.lastLoadTimeMillis = 0L;
        }
        // The timestamp and unit id are set before registration, so a failed registration still
        // counts toward the 60-second throttle.
        this.lastLoadTimeMillis = SystemClock.elapsedRealtime();
        this.adUnitId = s;
        final qh.i_2.a_2 builder = new qh.i_2.a_2(s, Collections.singletonList(qh.c_2.a_2.NATIVE));
        final ArrayList contentUrls = ContentUrlManager.getInstance().getContentUrls();
        // A single URL is set alone. Several go into a LinkedHashSet, which keeps their order and
        // drops duplicates, so [a, b, a] becomes [a, b].
        if (!contentUrls.isEmpty()) {
            if (contentUrls.size() == 1) {
                builder.b((String) contentUrls.get(0));
                AdmobUtils.LOG.debug("Request native ad and add content url: " + (String) contentUrls.get(0));
            }
            else {
                builder.d(new LinkedHashSet<>(contentUrls));
                AdmobUtils.LOG.debug("Request native ad and add neighboring content urls: " + contentUrls);
            }
        }
        if (this.fullScreen) {
            // Full-screen only: 2 is landscape, 3 portrait and 4 square, and any other value, such
            // as 0 or 1, means any ratio.
            switch (config.mediaAspectRatio) {
                case 2: {
                    builder.m = qh.c_2.b_2.LANDSCAPE;
                    break;
                }
                case 3: {
                    builder.m = qh.c_2.b_2.PORTRAIT;
                    break;
                }
                case 4: {
                    builder.m = qh.c_2.b_2.SQUARE;
                    break;
                }
                default: {
                    builder.m = qh.c_2.b_2.ANY;
                    break;
                }
            }
            // startMuted comes from config; the other two flags are always false.
            builder.o = new ih.e0_2(config.startMuted, false, false);
            // 0, 2 and 3 pick top-left, bottom-right and bottom-left. Every other value, including
            // 1, puts the choices icon top-right.
            switch (config.adChoicesPlacement) {
                case 0: {
                    builder.n = ih.c_2.TOP_LEFT;
                    break;
                }
                case 2: {
                    builder.n = ih.c_2.BOTTOM_RIGHT;
                    break;
                }
                case 3: {
                    builder.n = ih.c_2.BOTTOM_LEFT;
                    break;
                }
                default: {
                    builder.n = ih.c_2.TOP_RIGHT;
                    break;
                }
            }
        }
        // config.preloadBufferSize goes with the built request, and the listener ties callbacks
        // back to this provider.
        final z8.l<qh.c_2> preloader = new z8.g_2.a_2(s, new ih.a0_2(builder.e(), config.preloadBufferSize), new NativeAdListener(this), z8.g_2.a, "native", "native ads", "No loaded native ad available", "Failed to start native load");
        // The preloader is only registered and started when none exists yet for this ad unit id.
        boolean registered = false;
        synchronized (z8.g_2.b_4) {
            final HashMap preloaders = z8.g_2.c;
            // The check and the put share one lock, so two callers for the same unit id cannot
            // both register.
            if (!preloaders.containsKey(s)) {
                preloaders.put(s, preloader);
                registered = true;
            }
        }
        if (registered) {
            // j starts the preloader outside the lock, and only for the instance that was put into
            // the map.
            preloader.j();
        }
        else {
            AdmobNativeAdProvider.LOG.warn("AdmobNativeAdPreloader.start returned false for: ".concat(s), null);
        }
        // The trace starts here only if no earlier call left one running.
        if (this.loadTrace == null) {
            wl.c_2.a();
            (this.loadTrace = Trace.c("AdmobNativeAdLoad")).start();
        }
    }

    public final void pauseLoadAd() {
        AdmobNativeAdProvider.LOG.debug("==> pauseLoadAd");
        final String adUnitId = this.adUnitId;
        // With no unit id yet there is nothing to pause, and the throttle and the trace are left
        // alone.
        if (adUnitId != null) {
            final z8.l preloader = z8.g_2.a(adUnitId);
            if (preloader != null) {
                preloader.h();
            }
            // Clearing the timestamp lets the next load run without waiting 60 seconds.
            this.lastLoadTimeMillis = 0L;
            final Trace loadTrace = this.loadTrace;
            if (loadTrace != null) {
                loadTrace.stop();
                this.loadTrace = null;
            }
        }
    }
}
