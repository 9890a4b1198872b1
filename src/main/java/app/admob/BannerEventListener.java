/*
 * Handles click, impression and paid events of one loaded banner by posting a task for each. The
 * tasks carry the provider, ad, callbacks, scene and placement that AdLoadedTask captured when it
 * attached this listener. The paid event goes to BannerResponseTask, which reports revenue
 * together with the provider's session id.
 */
package app.admob;

import app.ads2.AdsManager;
import banner.BannerAd;
import banner.BannerAdEventCallback;
import common.AppContextHolder;
import app.dispatch.DispatchRunnable;
import mobileads.AdValue;

public final class BannerEventListener implements BannerAdEventCallback {
    public final BannerAd ad;
    public final AdmobBannerAdProvider provider;
    public final AdsManager.BannerAdCallback callbacks;
    public final String scene;
    public final String placement;


    public BannerEventListener(AdmobBannerAdProvider provider, BannerAd ad, AdsManager.BannerAdCallback callbacks, String scene, String placement) {
        this.provider = provider;
        this.ad = ad;
        this.callbacks = callbacks;
        this.scene = scene;
        this.placement = placement;
    }

    @Override
    public void onAdClicked() {
        AppContextHolder.post(new com.ironsource.environment.thread.BannerAdClickedTask(4, this, scene));
    }

    @Override
    public void onAdImpression() {
        // Unlike the click task, which gets only this object and the scene, the impression task
        // also receives the ad and the callbacks.
        AppContextHolder.post(new DispatchRunnable(this, ad, callbacks, scene, 2));
    }

    @Override
    public void onPaid(AdValue value) {
        AppContextHolder.post(new BannerResponseTask(this, placement, ad, value, scene));
    }

}
