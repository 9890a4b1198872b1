/*
 * Logs and reports the revenue of one paid interstitial event. It takes the context from the
 * provider, reached through the listener that posted it, and the response info from the ad.
 */
package app.admob;

import android.content.Context;

import adtype.AdType;
import interstitial.InterstitialAd;
import mobileads.AdValue;
import ads.preload.PreloadResult;

public final class InterstitialPaidTask implements Runnable {
    public final InterstitialFullScreenListener outer;
    public final AdValue adValue;
    public final String adUnitId;
    public final InterstitialAd ad;
    public final String scene;
    public final String placement;


    public InterstitialPaidTask(InterstitialFullScreenListener outer, AdValue adValue, String adUnitId, InterstitialAd ad, String scene, String placement) {
        this.outer = outer;
        this.adValue = adValue;
        this.adUnitId = adUnitId;
        this.ad = ad;
        this.scene = scene;
        this.placement = placement;
    }

    @Override
    public void run() {
        // micros is divided by 1000000 only for the log, so 2500000 micros logs as 2.5; the
        // AdValue itself is passed to the reporter as it is.
        AdmobInterstitialAdProvider.LOG.info("onAdPaid, adValue: " + (adValue.micros * 1.0D / 1000000) + ", currency: " + adValue.currencyCode);
        Context context = outer.provider.context;
        AdType adType = AdType.Interstitial;
        PreloadResult responseInfo = ad.getResponseInfo();
        AdRevenueReporter.trackRevenue(context, adType, adUnitId, responseInfo, adValue, scene, this.placement);
    }
}
