/*
 * Reports a show for an app-open ad. It logs the ad source name read from the ad's response info,
 * then calls onAdShowed on the callback. Then it calls each AdListenerRegistry listener with
 * AppOpen, the placement and the id.
 */
package app.admob;

import java.util.ArrayList;

import app.ads2.AdListenerRegistry;
import app.ads2.AdRewardListener;
import app.ads2.AdsManager;
import gh.a_2;
import adtype.AdType;

public final class AppOpenShownTask implements Runnable {
	public final a_2 ad;
	public final AdsManager.AppOpenAdCallback callback;
    public final String placement;
    public final String adUnitId;

    public AppOpenShownTask(AdsManager.AppOpenAdCallback callback, a_2 ad, String placement, String adUnitId) {
        this.ad = ad;
        this.callback = callback;
        this.placement = placement;
        this.adUnitId = adUnitId;
    }

    @Override
	public final void run() {
		// The source name feeds only the log line.
		String sourceName = AdmobUtils.getAdSourceName(this.ad.getResponseInfo());
		AppOpenAdProvider.LOG.debug("==> onAdShowedFullScreenContent, ad source name: " + sourceName);
		this.callback.onAdShowed();
		ArrayList<AdRewardListener> adRewardListeners = AdListenerRegistry.instance.listeners;
		if (!adRewardListeners.isEmpty()) {
            // Unlike the close task, nothing here destroys the ad.
            for (AdRewardListener adRewardListener : adRewardListeners) {
                adRewardListener.onAdShowed(AdType.AppOpen, this.placement, this.adUnitId);
            }
		}
	}
}
