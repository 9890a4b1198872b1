package com.ironsource;

/**
 * The app's lambda filed under an SDK name: a rewarded ad was shown; the ad listeners hear it.
 */
public final class RewardedAdShownTask implements Runnable {
    public final rh.d_2 ad;
    public final app.videocompress.listener.WrappedSupplier activityHolder;
    public final String adUnitId;

    public RewardedAdShownTask(rh.d_2 ad, app.videocompress.listener.WrappedSupplier activityHolder, String adUnitId) {
        this.ad = ad;
        this.activityHolder = activityHolder;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void run() {
        app.admob.RewardedAdProvider.LOG.debug("==> onAdShowedFullScreenContent");
        java.util.ArrayList<app.ads2.AdRewardListener> listeners = app.ads2.AdListenerRegistry.instance.listeners;
        for (int i = 0, size = listeners.size(); i < size; i++) {
            listeners.get(i).onAdShowed(adtype.AdType.Rewarded, "R_VideoCompress", adUnitId);
        }
    }
}
