/*
 * Bridges preload events to RewardedInterstitialAdProvider. a() posts
 * RewardedInterstitialLoadedTask with the unit id, c() posts a ck_2 built from this listener and
 * its argument, and b() only logs.
 */
package app.admob;

import com.ironsource.ck_2;

import common.AppContextHolder;
import ads.preload.c0_2;
import ads.preload.u_2;
import ads.preload.z_2;

public final class RewardedInterstitialPreloadListener implements z_2 {
	/**
	 * Read by RewardedInterstitialLoadedTask to reset lastLoadTime.
	 */
	public final RewardedInterstitialAdProvider provider;

	public RewardedInterstitialPreloadListener(RewardedInterstitialAdProvider provider) {
		this.provider = provider;
	}

	@Override
	public final void b(String adUnitId) {
		RewardedInterstitialAdProvider.LOG.debug("==> onAdsExhausted");
	}

	@Override
	public final void a(String adUnitId, c0_2 i) {
		AppContextHolder.post(new RewardedInterstitialLoadedTask(this, adUnitId));
	}

	@Override
	public final void c(String adUnitId, u_2 i) {
		AppContextHolder.post(new ck_2(2, this, i));
	}
}
