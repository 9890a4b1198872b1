/*
 * Runs once an interstitial is on screen: it logs the ad's source name, tells the caller's
 * callbacks, then notifies each registered listener with the interstitial type, scene and
 * placement.
 */
package app.admob;

import app.ads2.AdListenerRegistry;
import app.ads2.AdRewardListener;
import app.ads2.AdsManager;
import adtype.AdType;
import interstitial.InterstitialAd;

import java.util.ArrayList;

public final class InterstitialShowedTask implements Runnable {
    public final String scene;
    public final InterstitialAd ad;
    public final AdsManager.InterstitialAdCallback callbacks;
    public final String placement;


    public InterstitialShowedTask(AdsManager.InterstitialAdCallback callbacks, String scene, String placement, InterstitialAd ad) {
        this.ad = ad;
        this.callbacks = callbacks;
        this.scene = scene;
        this.placement = placement;
    }

    @Override
    public void run() {
        // getAdSourceName returns null when the response info or its ad is missing, so the log may
        // read "null" while the notifications below still run.
        String adSourceName = AdmobUtils.getAdSourceName(ad.getResponseInfo());
        AdmobInterstitialAdProvider.LOG.info("==> onAdShowedFullScreenContent, ad source name: " + adSourceName);
        callbacks.onAdShowed();

        ArrayList<AdRewardListener> rewardAdListener = AdListenerRegistry.instance.listeners;
        if (!rewardAdListener.isEmpty()) {
            for (int i = 0, size = rewardAdListener.size(); i < size; i++) {
                rewardAdListener.get(i).onAdShowed(AdType.Interstitial, scene, placement);
            }
        }
    }
}
