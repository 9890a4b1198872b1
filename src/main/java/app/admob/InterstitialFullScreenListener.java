/*
 * Turns the full-screen events of one shown interstitial into posted tasks: showed, dismissed and
 * paid go to tasks in this package, while a show failure or a click goes to step objects. Each
 * task gets the values captured at construction, so every event from this ad carries the same
 * scene, placement and callbacks. A dismissal leads to the ad being destroyed in
 * InterstitialDismissedTask.
 */
package app.admob;

import app.ads2.AdsManager;
import com.applovin.impl.sdk.InterstitialClickedStep;
import com.applovin.impl.sdk.InterstitialShowFailedStep;
import common.AppContextHolder;
import interstitial.InterstitialAd;
import interstitial.InterstitialAdListener;
import mobileads.AdShowError;
import mobileads.AdValue;

public final class InterstitialFullScreenListener implements InterstitialAdListener {
    public final String scene;
    public final InterstitialAd ad;
    public final AdmobInterstitialAdProvider provider;
    public final AdsManager.InterstitialAdCallback callbacks;
    public final String adUnitId;
    public final String placement;


    public InterstitialFullScreenListener(AdmobInterstitialAdProvider provider, String adUnitId, InterstitialAd ad, String scene, String placement, AdsManager.InterstitialAdCallback callbacks) {
        this.provider = provider;
        this.adUnitId = adUnitId;
        this.ad = ad;
        this.scene = scene;
        this.placement = placement;
        this.callbacks = callbacks;
    }

    @Override
    public void onAdShowed() {
        AppContextHolder.post(new InterstitialShowedTask(callbacks, scene, placement, ad));
    }

    @Override
    public void onAdDismissed() {
        AppContextHolder.post(new InterstitialDismissedTask(this.callbacks, this.scene, this.placement, this.ad));
    }

    @Override
    public void onPaid(AdValue AdValue) {
        // The paid task also gets this listener, through which it reaches the provider's context.
        AppContextHolder.post(new InterstitialPaidTask(this, AdValue, this.adUnitId, this.ad, this.scene, this.placement));
    }

    @Override
    public void onAdFailedToShow(AdShowError AdShowError) {
        // The show-failure step receives the ad and the callbacks along with the error.
        AppContextHolder.post(new InterstitialShowFailedStep(AdShowError, callbacks, ad, 2));
    }

    @Override
    public void onAdClicked() {
        AppContextHolder.post(new InterstitialClickedStep(3, scene, placement));
    }
}
