/*
 * Listens to the preloader that AdmobInterstitialAdProvider.loadAd creates. A loaded or failed
 * preload is handed to a posted task that holds this object, and the start event is only logged.
 */
package app.admob;

import common.AppContextHolder;
import ads.preload.AdError;
import ads.preload.PreloadListener;
import ads.preload.PreloadResult;

public final class InterstitialCallbacks implements PreloadListener {
    public final AdmobInterstitialAdProvider provider;


    public InterstitialCallbacks(AdmobInterstitialAdProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onPreloadStarted(String adUnitId) {
        AdmobInterstitialAdProvider.LOG.info("==> onAdsExhausted");
    }

    @Override
    public void onPreloadLoaded(String adUnitId, PreloadResult ad) {
        // The task gets this object, and through it the provider, along with the loaded result and
        // its ad unit id.
        AppContextHolder.post(new com.facebook.internal.InterstitialPreloadedTask(this, ad, adUnitId));
    }

    @Override
    public void onPreloadFailed(String adUnitId, AdError AdError) {
        AppContextHolder.post(new com.applovin.impl.mediation.InterstitialPreloadFailedStep(6, this, AdError));
    }
}
