package com.applovin.impl.mediation.ads;

/**
 * The app's lambda filed in an SDK package: a banner failed to load, which is logged; the banner stays empty.
 */
public final class BannerLoadFailedStep implements Runnable {
    public final ads.preload.AdError error;
    public final String scene;
    public final app.ads2.AdsManager.BannerAdCallback callback;

    public BannerLoadFailedStep(ads.preload.AdError error, String scene, app.ads2.AdsManager.BannerAdCallback callback) {
        this.error = error;
        this.scene = scene;
        this.callback = callback;
    }

    @Override
    public final void run() {
        app.admob.AdmobBannerAdProvider.LOG.error("==> onAdFailedToLoad, scene: " + scene + ", error: " + error, null);
    }
}
