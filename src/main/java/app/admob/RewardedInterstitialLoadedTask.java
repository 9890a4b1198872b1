/*
 * Handles a preloaded event for the rewarded-interstitial unit. It logs the available count and
 * the time since the load attempt, then resets the provider's lastLoadTime. Then it notifies every
 * AdListenerRegistry listener with RewardedInterstitial.
 */
package app.admob;

import android.os.SystemClock;

import java.util.ArrayList;

import app.ads2.AdListenerRegistry;
import app.ads2.AdRewardListener;
import adtype.AdType;
import preload.AdInstance;
import preload.RewardedInterstitialAdCache;

public final class RewardedInterstitialLoadedTask implements Runnable {
	public final RewardedInterstitialPreloadListener listener;

	public final String adUnitId;

	public RewardedInterstitialLoadedTask(RewardedInterstitialPreloadListener listener, String adUnitId) {
		this.listener = listener;
		this.adUnitId = adUnitId;
	}

	@Override
	public final void run() {
		AdInstance preloader = RewardedInterstitialAdCache.get(this.adUnitId);
		RewardedInterstitialAdProvider.LOG.debug("==> onAdPreloaded, numAdsAvailable: "
				+ (preloader == null ? 0 : preloader.getNumAdsAvailable()));

		RewardedInterstitialAdProvider provider = this.listener.provider;
		// Example: an attempt at 5,000 ms with this run at 7,300 ms logs 2300ms; a 0 timestamp
		// skips the log.
		if (provider.lastLoadTime > 0) {
			RewardedInterstitialAdProvider.LOG.debug("first ad loadTime: " + (SystemClock.elapsedRealtime() - provider.lastLoadTime) + "ms");
		}
		// Clearing it lets the provider's next load() pass the 60-second gate right away.
		provider.lastLoadTime = 0;

		ArrayList<AdRewardListener> adRewardListeners = AdListenerRegistry.instance.listeners;
		if (!adRewardListeners.isEmpty()) {
            for (AdRewardListener adRewardListener : adRewardListeners) {
                adRewardListener.onAdLoaded(AdType.RewardedInterstitial);
			}
		}
	}
}
