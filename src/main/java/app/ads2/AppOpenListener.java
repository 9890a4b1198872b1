/*
 * Ad listener that, when an app-open ad closes, posts TaskRunnable case 0 to the manager's main
 * handler, which then runs triggerSecondaryAdsLoad.
 */
package app.ads2;

import adtype.AdType;

public final class AppOpenListener implements AdRewardListener {
    public final AdsManager manager;

    public AppOpenListener(AdsManager manager) {
        this.manager = manager;
    }

    @Override // AdRewardListener
    public final void onAdClosed(AdType adType, String scene, String adUnitId) {
        // Closes of other ad types are ignored.
        if (adType == AdType.AppOpen) {
            AdsManager adsManager = this.manager;
            android.os.Handler h = adsManager.mainHandler;
            TaskRunnable runnable = new TaskRunnable(adsManager, 0);
            h.post(runnable);
        }
    }
}
