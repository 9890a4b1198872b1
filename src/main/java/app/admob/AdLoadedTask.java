/*
 * Runs once a banner has loaded: it gives the provider a fresh session id, attaches event and
 * refresh callbacks to the loaded ad, then tells each listener in AdListenerRegistry that a banner
 * loaded. BannerLoadCallback.onAdLoaded builds this task and posts it, so the work runs outside
 * the load callback itself.
 */
package app.admob;

import app.ads2.AdListenerRegistry;
import app.ads2.AdRewardListener;
import app.ads2.AdsManager;
import adtype.AdType;
import banner.BannerAd;

import java.util.ArrayList;
import java.util.UUID;

public final class AdLoadedTask implements Runnable {
    public final BannerLoadCallback listener;
    public final String scene;
    public final BannerAd ad;
    public final String placement;
    public final AdsManager.BannerAdCallback callbacks;


    public AdLoadedTask(BannerLoadCallback listener, String scene, BannerAd ad, String placement, AdsManager.BannerAdCallback callbacks) {
        this.listener = listener;
        this.scene = scene;
        this.ad = ad;
        this.placement = placement;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        AdmobBannerAdProvider.LOG.info("==> onAdLoaded, scene: ".concat(scene));

        AdmobBannerAdProvider outer = listener.provider;
        // The new UUID replaces the previous session id, so revenue that BannerResponseTask
        // reports later for this ad carries the id of this load.
        outer.sessionId = UUID.randomUUID().toString();

        BannerEventListener eventListener = new BannerEventListener(outer, ad, callbacks, scene, placement);
        ad.setAdEventCallback(eventListener);
        ad.setBannerAdRefreshCallback(new BannerCallbacks(outer, scene));

        ArrayList<AdRewardListener> rewardAdListener = AdListenerRegistry.instance.listeners;
        if (!rewardAdListener.isEmpty()) {
            // The size is read once before the loop, so a listener added during the loop is not
            // called in this pass.
            for (int i = 0, size = rewardAdListener.size(); i < size; i++) {
                rewardAdListener.get(i).onAdLoaded(AdType.Banner);
            }
        }
    }
}
