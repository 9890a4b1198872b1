package events;

/**
 * An app open ad failed to show: the caller is told and the ad is destroyed.
 */
public final class AdEventRunnable implements Runnable {
    public final ads.preload.r_2 error;
    public final app.ads2.AdsManager.AppOpenAdCallback callback;
    public final gh.a_2 ad;
    public final int kind;

    public AdEventRunnable(ads.preload.r_2 error, app.ads2.AdsManager.AppOpenAdCallback callback, gh.a_2 ad, int kind) {
        this.error = error;
        this.callback = callback;
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public final void run() {
        app.admob.AppOpenAdProvider.LOG.error("==> onAdFailedToShow, error: " + error, null);
        callback.onAdFailed();
        ad.destroy();
    }
}
