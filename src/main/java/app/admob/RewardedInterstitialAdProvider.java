/*
 * Keeps one rewarded-interstitial preloader in RewardedInterstitialAdCache and decides when to
 * resume, replace or create it. load() resumes a preloader that has a loading task and only
 * refreshes the timestamp. Otherwise doLoadAd() runs if no ad is ready and the last attempt is at
 * least 60 seconds old. doLoadAd() drops a preloader for a changed or lost id, then registers and
 * starts a new one. RewardedInterstitialLoadedTask resets lastLoadTime to 0 once ads are
 * preloaded.
 */
package app.admob;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import fancy.clean.MainApplication;

import app.ads2.AdUnitConfig;
import app.ads2.AdsManager;
import app.ads2.AppStateController;
import logging.Logger;
import ads.preload.a0_2;
import adtype.AdType;
import preload.AdInstance;
import preload.RewardedInterstitialAdCache;

public final class RewardedInterstitialAdProvider implements AdsManager.AdLoader {
	public static final Logger LOG = new Logger("AdmobRewardedInterstitialAdProvider");

	public final Context context;
	public final AdsManager adManager;

	public String adUnitId;
	/**
	 * 0 means no pending attempt; it is set at each doLoadAd() start and read by the 60-second
	 * gate in load().
	 */
	public long lastLoadTime;

	public RewardedInterstitialAdProvider(MainApplication application) {
		context = application.getApplicationContext();
		adManager = AdsManager.getInstance();
	}

	@Override
	public final boolean isReady() {
		if (adUnitId == null) {
			return false;
		}
		AdInstance preloader = RewardedInterstitialAdCache.get(adUnitId);
		int size = preloader == null ? 0 : preloader.getNumAdsAvailable();
		// Ready means at least one preloaded ad is available; a missing entry counts as zero.
		return size > 0;
	}

	@Override
	public final void load() {
		LOG.debug("==> resumeLoadAd");

		if (!canLoad()) {
			return;
		}

		if (adUnitId != null) {
			AdInstance adInstance = RewardedInterstitialAdCache.get(adUnitId);
			if (adInstance != null && adInstance.loadingTask != null) {
				AdInstance instance = RewardedInterstitialAdCache.get(adUnitId);
				if (instance != null) {
					instance.resume();
				}

				// No trace is kept here, so past the 60-second window only lastLoadTime moves.
				// Example: an attempt at 20,000 ms and now 90,000 ms gives a gap of 70,000, at
				// least 60,000, so the timestamp becomes 90,000.
				if (!isReady()) {
					if (lastLoadTime > 0 && SystemClock.elapsedRealtime() - lastLoadTime < 60 * 1000L) {
						return;
					}
					lastLoadTime = SystemClock.elapsedRealtime();
				}
				return;
			}
		}

		// With lastLoadTime at 0, as after a preloaded event, this passes the time check at once.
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
		// The id lookup gets null instead of a configured id.
		String adUnitId = AdmobUtils.getAdUnitId(AdType.RewardedInterstitial, null);
		if (TextUtils.isEmpty(adUnitId)) {
			LOG.debug("RewardedInterstitialAdUnitId is empty, do not load");
			return;
		}
		if (!canLoad()) {
			return;
		}
		if (this.adUnitId != null && !this.adUnitId.equals(adUnitId)) {
			LOG.debug("Ad unit id changed, destroy the previous preloader: " + this.adUnitId);
			AdInstance removed;
			synchronized (RewardedInterstitialAdCache.lock) {
				removed = (RewardedInterstitialAdCache.AdPreloader) RewardedInterstitialAdCache.preloaders.remove(this.adUnitId);
			}
			if (removed != null) {
				removed.destroy();
			}
			this.adUnitId = null;
			lastLoadTime = 0;
		}

		if (this.adUnitId != null) {
			AdInstance<?> adInstance = RewardedInterstitialAdCache.get(this.adUnitId);
			if (adInstance == null || adInstance.loadingTask == null) {
				LOG.debug("Preloader is gone on the SDK side, restart it: " + this.adUnitId);
				if (adInstance != null) {
					boolean dropped = false;
					synchronized (RewardedInterstitialAdCache.lock) {
						// Removal happens only if the map still holds this exact instance, so a
						// preloader registered under the same id in the meantime is neither
						// removed nor destroyed.
						if (RewardedInterstitialAdCache.preloaders.get(this.adUnitId) == adInstance) {
							RewardedInterstitialAdCache.preloaders.remove(this.adUnitId);
							dropped = true;
						}
					}
					if (dropped) {
						adInstance.destroy();
					}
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

		// The preload config reuses config.rewardedSettings.
		a0_2 adPreloadConfig = new a0_2(builder.e(), config.rewardedSettings);
		RewardedInterstitialPreloadListener preloadListener = new RewardedInterstitialPreloadListener(this);
		AdInstance<?> preloader = new RewardedInterstitialAdCache.AdPreloader(adUnitId, adPreloadConfig, preloadListener,
				RewardedInterstitialAdCache.executor, "rewarded interstitial", "rewarded interstitial ads",
				"No loaded rewarded interstitial ad available", "Failed to start rewarded interstitial load");
		boolean startResult;
		// Check and put share one lock, so at most one preloader is registered per id; if the key
		// is taken, the new one is neither stored nor started.
		synchronized (RewardedInterstitialAdCache.lock) {
			if (!RewardedInterstitialAdCache.preloaders.containsKey(adUnitId)) {
				RewardedInterstitialAdCache.preloaders.put(adUnitId, (RewardedInterstitialAdCache.AdPreloader) preloader);
				startResult = true;
			} else {
				startResult = false;
			}
		}
		if (startResult) {
			preloader.start();
		} else {
			LOG.warn("AdmobRewardedInterstitialAdPreloader.start returned false for: " + adUnitId, null);
		}
	}
}
