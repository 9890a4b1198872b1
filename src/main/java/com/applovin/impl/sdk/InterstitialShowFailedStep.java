package com.applovin.impl.sdk;

/**
 * The app's lambda filed in an SDK package: an interstitial failed to show, and the caller is told.
 */
public final class InterstitialShowFailedStep implements Runnable {
    public final mobileads.AdShowError error;
    public final app.ads2.AdsManager.InterstitialAdCallback callback;
    public final interstitial.InterstitialAd ad;
    public final int kind;

    public InterstitialShowFailedStep(mobileads.AdShowError error, app.ads2.AdsManager.InterstitialAdCallback callback, interstitial.InterstitialAd ad, int kind) {
        this.error = error;
        this.callback = callback;
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public final void run() {
        app.admob.AdmobInterstitialAdProvider.LOG.error("==> onAdFailedToShow, error: " + error, null);
        callback.onAdFailed();
    }
}
