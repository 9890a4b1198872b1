/*
 * Keeps one rewarded-ad preloader in AdCache and decides when to resume, replace or create it.
 * load() resumes a preloader that has a loading task. Otherwise it calls doLoadAd() only if no ad
 * is ready and the last attempt is at least 60 seconds old. doLoadAd() resolves the unit id, drops
 * a preloader for a changed or lost id, then registers and starts a new one. adUnitId,
 * lastLoadTime and loadTrace persist between calls.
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
import preload.AdCache;
import preload.AdInstance;
import wl.c_2;

public final class RewardedAdProvider implements AdsManager.AdLoader {
	public static final Logger LOG = new Logger("AdmobRewardedAdProvider");

	public final Context context;
	public final AdsManager adManager;

	/**
	 * Key of the registered preloader in AdCache; null makes isReady() false and tells doLoadAd()
	 * nothing exists yet.
	 */
	public String adUnitId;
	/**
	 * elapsedRealtime() of the last attempt; reset to 0 when the preloader is dropped, which opens
	 * the 60-second gate immediately.
	 */
	public long lastLoadTime;
	public Trace loadTrace;

	public RewardedAdProvider(MainApplication application) {
		context = application.getApplicationContext();
		adManager = AdsManager.getInstance();
	}

	@Override
	public final boolean isReady() {
		if (adUnitId == null) {
			return false;
		}
		AdInstance preloader = AdCache.get(adUnitId);
		// A missing cache entry counts as zero ads.
		int size = preloader == null ? 0 : preloader.getNumAdsAvailable();
		return size > 0;
	}

	@Override
	public final void load() {
		LOG.debug("==> resumeLoadAd");

		// No config check happens here; doLoadAd() checks it before building anything.
		if (!canLoad()) {
			return;
		}

		if (adUnitId != null) {
			AdInstance adInstance = AdCache.get(adUnitId);
			if (adInstance != null && adInstance.loadingTask != null) {
				AdInstance instance = AdCache.get(adUnitId);
				if (instance != null) {
					instance.resume();
				}
				if (!isReady()) {
					// Example: attempt at 100,000 ms and now 130,000 ms gives 30,000 < 60,000, so
					// return; at 160,000 ms the timestamp is refreshed and a trace is started if
					// none is held.
					if (lastLoadTime > 0 && SystemClock.elapsedRealtime() - lastLoadTime < 60 * 1000L) {
						return;
					}
					lastLoadTime = SystemClock.elapsedRealtime();
					if (loadTrace != null) {
						return;
					}
					c_2.a();
					loadTrace = Trace.c("AdmobRewardedAdLoad");
					loadTrace.start();
				}
				return;
			}
		}

		if (!isReady() && (lastLoadTime <= 0 || SystemClock.elapsedRealtime() - lastLoadTime >= 60 * 1000L)) {
			doLoadAd();
		} else {
			LOG.debug("Is ready or loading, no need to load ad");
		}
	}

	public final boolean canLoad() {
		boolean foreground = AppStateController.isAppForeground();
		if (!foreground) {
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

		if (!fh.a_2.a()) {
			LOG.debug("MobileAds is not initialized yet, skip loading");
			return;
		}

		AdUnitConfig config = adManager.config;
		if (config == null) {
			return;
		}
		// The id lookup is given null rather than a configured id.
		String adUnitId = AdmobUtils.getAdUnitId(AdType.Rewarded, null);
		if (TextUtils.isEmpty(adUnitId)) {
			LOG.debug("RewardedAdUnitId is empty, do not load");
			return;
		}
		if (!canLoad()) {
			return;
		}
		if (this.adUnitId != null && !this.adUnitId.equals(adUnitId)) {
			LOG.debug("Ad unit id changed, destroy the previous preloader: " + this.adUnitId);
			AdInstance removed;
			synchronized (AdCache.lock) {
				removed = (AdCache.AdPreloader) AdCache.preloaders.remove(this.adUnitId);
			}
			if (removed != null) {
				removed.destroy();
			}
			this.adUnitId = null;
			lastLoadTime = 0;
		}
		if (this.adUnitId != null) {
			AdInstance adInstance = AdCache.get(this.adUnitId);
			// The removal runs even when get returned null, so whatever the map still holds under
			// the old id is destroyed.
			if (adInstance == null || adInstance.loadingTask == null) {
				LOG.debug("Preloader is gone on the SDK side, restart it: " + this.adUnitId);
				AdInstance stale;
				synchronized (AdCache.lock) {
					stale = (AdCache.AdPreloader) AdCache.preloaders.remove(this.adUnitId);
				}
				if (stale != null) {
					stale.destroy();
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

		a0_2 adPreloadConfig = new a0_2(builder.e(), config.rewardedSettings);
		FullScreenAdListener adListener = new FullScreenAdListener(this);
		AdInstance<?> preloader = new AdCache.AdPreloader(adUnitId, adPreloadConfig, adListener, AdCache.executor,
				"rewarded", "rewarded ads", "No loaded rewarded ad available", "Failed to start rewarded load");
		boolean startResult;
		// Check and put share AdCache.lock, so at most one preloader per id is registered; when
		// the key is taken, the new one is dropped without starting.
		synchronized (AdCache.lock) {
			if (!AdCache.preloaders.containsKey(adUnitId)) {
				AdCache.preloaders.put(adUnitId, (AdCache.AdPreloader) preloader);
				startResult = true;
			} else {
				startResult = false;
			}
		}
		if (startResult) {
			preloader.start();
		} else {
			LOG.warn("AdmobRewardedAdPreloader.start returned false for: " + adUnitId, null);
		}

		// Started only while no trace is held, whether or not the preloader started.
		if (loadTrace == null) {
			c_2.a();
			loadTrace = Trace.c("AdmobRewardedAdLoad");
			loadTrace.start();
		}
	}
}
