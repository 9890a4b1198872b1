/*
 * Keeps one preloader for the app-open unit in AppOpenAdCache and decides when to resume, replace
 * or create it. load() resumes a preloader that has a loading task. Otherwise it calls doLoadAd(),
 * unless an ad is ready or the last attempt is under 60 seconds old. doLoadAd() drops a preloader
 * for a changed or lost id, then registers and starts a new one. adUnitId, lastLoadTime and
 * loadTrace carry state between calls.
 */
package app.admob;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.firebase.perf.metrics.Trace;

import fancy.clean.MainApplication;

import app.ads2.AdUnitConfig;
import app.ads2.AdsManager;
import app.ads2.AppStateController;
import logging.Logger;
import ads.preload.a0_2;
import adtype.AdType;
import preload.AdInstance;
import preload.AppOpenAdCache;
import wl.c_2;

public final class AppOpenAdProvider implements AdsManager.AdLoader {
	public static final Logger LOG = new Logger("AdmobAppOpenAdProvider");

	public final Context context;
	public final AdsManager adManager;

	/**
	 * Key of the current preloader in AppOpenAdCache; null means none is registered, which makes
	 * isReady() false.
	 */
	public String adUnitId;
	/**
	 * SystemClock.elapsedRealtime() of the last load attempt; 0 marks no attempt since the last
	 * reset, which lets the 60-second gate pass at once.
	 */
	public long lastLoadTime;
	public Trace loadTrace;

	public AppOpenAdProvider(MainApplication application) {
		context = application.getApplicationContext();
		adManager = AdsManager.getInstance();
	}

	@Override
	public final boolean isReady() {
		if (adUnitId == null) {
			return false;
		}
		AdInstance preloader = AppOpenAdCache.get(adUnitId);
		// A missing cache entry counts as zero ads, so ready means at least one preloaded ad is
		// available.
		int size = preloader == null ? 0 : preloader.getNumAdsAvailable();
		return size > 0;
	}

	@Override
	public final void load() {
		LOG.debug("==> resumeLoadAd");

		AdUnitConfig config = adManager.config;
		if (config == null) {
			return;
		}

		if (!canLoad()) {
			return;
		}

		if (adUnitId != null) {
			AdInstance cachedInstance = AppOpenAdCache.get(adUnitId);
			// A preloader with a loading task is already running, so this branch only resumes it
			// and never calls doLoadAd().
			if (cachedInstance != null && cachedInstance.loadingTask != null) {
				AdInstance instance = AppOpenAdCache.get(adUnitId);
				if (instance != null) {
					instance.resume();
				}

				// Example: last attempt at 10,000 ms and now 50,000 ms gives 40,000 < 60,000, so
				// nothing happens; at 70,000 ms the gap is 60,000 and the timestamp is refreshed.
				if (!isReady() && (lastLoadTime <= 0 || SystemClock.elapsedRealtime() - lastLoadTime >= 60 * 1000L)) {
					lastLoadTime = SystemClock.elapsedRealtime();

					if (loadTrace != null) {
						return;
					}
					c_2.a();
					loadTrace = Trace.c("AdmobAppOpenAdLoad");
					loadTrace.start();
				} else {
					LOG.debug("Is ready or loading, no need to load ad");
				}
				return;
			}
		}

		if (!isReady()) {
			if (lastLoadTime <= 0 || SystemClock.elapsedRealtime() - lastLoadTime >= 60 * 1000L) {
				doLoadAd();
				return;
			}
		}

		LOG.debug("Is ready or loading, no need to load ad");
	}

	public final boolean canLoad() {
		if (!AppStateController.isAppForeground()) {
			LOG.debug("Skip loading, not foreground");
			return false;
		}

		if (!adManager.adPolicy.shouldLoadAds()) {
			LOG.debug("Skip loading, should not load");
			return false;
		}
		return true;
	}

	public final void doLoadAd() {
		LOG.debug("==> doLoadAd");

		// Returns while fh.a_2.a() is false, before any state is touched.
		if (!fh.a_2.a()) {
			LOG.debug("MobileAds is not initialized yet, skip loading");
			return;
		}

		AdUnitConfig config = adManager.config;
		if (config == null) {
			return;
		}

		// config.appOpenAdUnitId is passed to the id lookup.
		String adUnitId = AdmobUtils.getAdUnitId(AdType.AppOpen, config.appOpenAdUnitId);
		if (TextUtils.isEmpty(adUnitId)) {
			LOG.debug("AppOpenAdUnitId is empty, do not load");
			return;
		}
		if (!canLoad()) {
			return;
		}
		// A changed id makes the old preloader obsolete: it is removed under the cache lock,
		// destroyed outside it, and the state reset.
		if (this.adUnitId != null && !this.adUnitId.equals(adUnitId)) {
			LOG.debug("Ad unit id changed, destroy the previous preloader: " + this.adUnitId);
			AdInstance removed;
			synchronized (AppOpenAdCache.lock) {
				removed = (AppOpenAdCache.AdPreloader) AppOpenAdCache.preloaders.remove(this.adUnitId);
			}
			if (removed != null) {
				removed.destroy();
			}
			this.adUnitId = null;
			lastLoadTime = 0;
		}
        if (this.adUnitId != null) {
            AdInstance<?> adInstance = AppOpenAdCache.get(this.adUnitId);
			// An entry with no loading task is treated like a missing one: it is dropped and a
			// fresh preloader is built below.
			if (adInstance == null || adInstance.loadingTask == null) {
				LOG.debug("Preloader is gone, restart it: " + this.adUnitId);
				if (adInstance != null) {
					synchronized (AppOpenAdCache.lock) {
						AppOpenAdCache.preloaders.remove(this.adUnitId);
					}
					adInstance.destroy();
				}
				this.adUnitId = null;
				lastLoadTime = 0;
			} else {
				LOG.debug("Skip loading, preloading already started");
				return;
			}
		}

		lastLoadTime = SystemClock.elapsedRealtime();
		this.adUnitId = adUnitId;

		ih.h_2.a_2 builder = new ih.h_2.a_2(adUnitId);
		AdmobUtils.addContentUrls(builder);

		a0_2 adPreloadConfig = new a0_2(builder.e(), config.appOpenSettings);
		InterstitialAdListener adListener = new InterstitialAdListener(this);
		AdInstance<?> preloader = new AppOpenAdCache.AdPreloader(adUnitId, adPreloadConfig, adListener,
				AppOpenAdCache.executor, "app open", "app open ads",
				"No loaded app open ad available", "Failed to start app open load");
		// Check and put share one lock, so at most one preloader is registered per id; if the key
		// is taken, the new one is neither stored nor started.
		boolean startResult;
		synchronized (AppOpenAdCache.lock) {
			if (!AppOpenAdCache.preloaders.containsKey(adUnitId)) {
				AppOpenAdCache.preloaders.put(adUnitId, (AppOpenAdCache.AdPreloader) preloader);
				startResult = true;
			} else {
				startResult = false;
			}
		}
		if (startResult) {
			preloader.start();
		} else {
			LOG.warn("AdmobAppOpenAdPreloader.start returned false for: " + adUnitId, null);
		}

		if (loadTrace == null) {
			c_2.a();
			loadTrace = Trace.c("AdmobAppOpenAdLoad");
			loadTrace.start();
		}
	}
}
