/*
 * Runs after an interstitial is dismissed: it tells the caller's callbacks that the ad closed,
 * then tells each registered listener with the scene and placement, and finally destroys the ad.
 */
package app.admob;

import app.ads2.AdListenerRegistry;
import app.ads2.AdRewardListener;
import app.ads2.AdsManager;
import adtype.AdType;
import interstitial.InterstitialAd;

import java.util.ArrayList;

public final class InterstitialDismissedTask implements Runnable {
    public final AdsManager.InterstitialAdCallback callbacks;
    public final String scene;
    public final InterstitialAd ad;
    public final String placement;


    public InterstitialDismissedTask(AdsManager.InterstitialAdCallback callbacks, String scene, String placement, InterstitialAd ad) {
        this.callbacks = callbacks;
        this.scene = scene;
        this.placement = placement;
        this.ad = ad;
    }

    @Override
    public void run() {
        AdmobInterstitialAdProvider.LOG.info("==> onAdDismissedFullScreenContent");
        // The caller's callback runs first and the listeners after it; the ad is destroyed only
        // once all of them have returned.
        callbacks.onAdClosed();

        ArrayList<AdRewardListener> rewardAdListener = AdListenerRegistry.instance.listeners;
        if (!rewardAdListener.isEmpty()) {
            for (int i = 0, size = rewardAdListener.size(); i < size; i++) {
                rewardAdListener.get(i).onAdClosed(AdType.Interstitial, scene, placement);
            }
        }
        // 插屏广告关闭时销毁广告资源
        ad.destroy();
    }
}
