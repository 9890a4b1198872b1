/*
 * Passes a banner load result on to the app: success posts an AdLoadedTask, which attaches the
 * ad's callbacks and renews the session id, and failure posts a task holding the error, scene and
 * callbacks. AdLoadedTask receives the ad unit id as its placement, and from there it reaches
 * BannerEventListener.
 */
package app.admob;

import app.ads2.AdsManager;
import banner.BannerAd;
import common.AppContextHolder;
import ads.preload.AdError;
import mobileads.AdLoadListener;

public final class BannerLoadCallback implements AdLoadListener<BannerAd> {
    public final String scene;
    public final String adUnitId;
    public final AdmobBannerAdProvider provider;
    public final AdsManager.BannerAdCallback callbacks;


    public BannerLoadCallback(AdmobBannerAdProvider provider, String scene, String adUnitId, AdsManager.BannerAdCallback callbacks) {
        this.provider = provider;
        this.scene = scene;
        this.adUnitId = adUnitId;
        this.callbacks = callbacks;
    }

    @Override
    public void onAdLoaded(BannerAd ad) {
        AppContextHolder.post(new AdLoadedTask(this, scene, ad, adUnitId, callbacks));
    }

    @Override
    public void onAdFailedToLoad(AdError AdError) {
        AppContextHolder.post(new com.applovin.impl.mediation.ads.BannerLoadFailedStep(AdError, scene, callbacks));
    }

}
