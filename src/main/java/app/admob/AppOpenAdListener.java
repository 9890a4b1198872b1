/*
 * Forwards events by posting a Runnable through AppContextHolder.post instead of acting inline.
 * Impressions only log. The shown, closed and failure paths carry the AppOpenAdCallback and the
 * ad.
 */
package app.admob;

import app.ads2.AdsManager;
import common.AppContextHolder;
import events.AdEventRunnable;
import gh.a_2;
import gh.b_2;
import ads.preload.j_2;
import ads.preload.r_2;

public final class AppOpenAdListener implements b_2 {
	public final AppOpenAdProvider provider;
	public final String adUnitId;
	public final a_2 ad;
    public final String placement;
    /**
     * Goes with the placement into every posted task that reports one; the separate adUnitId field
     * is read only in e().
     */
    public final String adUnitIdCopy;
	public final AdsManager.AppOpenAdCallback callback;

	public AppOpenAdListener(AppOpenAdProvider provider, String adUnitId, a_2 ad, String placement,
	                  String adUnitIdCopy, AdsManager.AppOpenAdCallback callback) {
		this.provider = provider;
		this.adUnitId = adUnitId;
		this.ad = ad;
        this.placement = placement;
        this.adUnitIdCopy = adUnitIdCopy;
		this.callback = callback;
	}

	@Override
	public final void b() {
		AppContextHolder.post(new AppOpenShownTask(this.callback, this.ad, this.placement, this.adUnitIdCopy));
	}

	@Override
	public final void c() {
		AppContextHolder.post(new AppOpenClosedTask(this.callback, this.ad, this.placement, this.adUnitIdCopy));
	}

	@Override
	public final void d() {
		AppOpenAdProvider.LOG.debug("==> onAdImpression");
	}

	@Override
	public final void onAdClicked() {
		// The click task gets no callback or ad, only the placement and this id.
		AppContextHolder.post(new com.applovin.impl.mediation.ads.n_2(3, this.placement, this.adUnitIdCopy));
	}

	@Override
	public final void e(j_2 i) {
		AppContextHolder.post(new AppOpenAdRunnable(this, this.adUnitId, this.ad, i, this.placement, this.adUnitIdCopy));
	}

	@Override
	public final void f(r_2 error) {
		// Failure bypasses the provider and the placement, passing only the error, callback and
		// ad.
		AppContextHolder.post(new AdEventRunnable(error, this.callback, this.ad, 1));
	}
}
