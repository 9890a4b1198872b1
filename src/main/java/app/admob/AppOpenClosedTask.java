/*
 * Reports a close for an app-open ad. It calls onAdClosed on the callback, then on each
 * AdListenerRegistry listener with AppOpen, the placement and the id. It destroys the ad only
 * after all of them have run.
 */
package app.admob;

import java.util.ArrayList;

import app.ads2.AdListenerRegistry;
import app.ads2.AdRewardListener;
import app.ads2.AdsManager;
import gh.a_2;
import adtype.AdType;

public final class AppOpenClosedTask implements Runnable {
	public final AdsManager.AppOpenAdCallback callback;
	public final String placement;
	public final String adUnitId;
	public final a_2 ad;

	public AppOpenClosedTask(AdsManager.AppOpenAdCallback callback, a_2 ad, String placement, String adUnitId) {
		this.callback = callback;
		this.placement = placement;
		this.adUnitId = adUnitId;
		this.ad = ad;
	}

	@Override
	public final void run() {
		this.callback.onAdClosed();

		ArrayList<AdRewardListener> adRewardListeners = AdListenerRegistry.instance.listeners;
		if (!adRewardListeners.isEmpty()) {
	        for (AdRewardListener adRewardListener : adRewardListeners) {
	            adRewardListener.onAdClosed(AdType.AppOpen, this.placement, this.adUnitId);
			}
		}

		// Kept last so no receiver is handed an already destroyed ad.
		this.ad.destroy();
	}
}
