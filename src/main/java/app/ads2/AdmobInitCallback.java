package app.ads2;

import android.os.SystemClock;

/**
 * Ends AdsManager's initialization once AdMob is ready: ads count as initialized, presenters asked
 * for before that get their real ones, and loading starts for the held activity.
 */
public final class AdmobInitCallback implements AdsInitCallback {
    public final AdsManager adsManager;
    public final long startTime;

    public AdmobInitCallback(AdsManager adsManager, long startTime) {
        this.adsManager = adsManager;
        this.startTime = startTime;
    }

    @Override
    public void onInitComplete() {
        AdsManager.LOG.info("Ads initialized, used: " + (SystemClock.elapsedRealtime() - startTime) + "ms");
        adsManager.adsInitialized = true;
        adsManager.pendingPresenters.onAdsInitialized(adsManager);
        if (HeldActivityHolder.getInstance().activity != null) {
            adsManager.loadAds();
        }
    }
}
