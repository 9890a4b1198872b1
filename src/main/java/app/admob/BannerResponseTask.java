/*
 * Reports the revenue of one paid banner event through AdRevenueReporter.trackRevenue. It adds the
 * provider's context, the banner ad type, the ad's response info and the provider's session id.
 * BannerEventListener.onPaid builds this task and posts it.
 */
package app.admob;

import android.content.Context;
import adtype.AdType;
import banner.BannerAd;
import mobileads.AdValue;
import ads.preload.PreloadResult;

public final class BannerResponseTask implements Runnable {
    public final BannerEventListener outer;
    public final String scene;
    public final BannerAd ad;
    public final AdValue adValue;
    public final String placement;


    public BannerResponseTask(BannerEventListener outer, String scene, BannerAd ad, AdValue adValue, String placement) {
        this.outer = outer;
        this.scene = scene;
        this.ad = ad;
        this.adValue = adValue;
        this.placement = placement;
    }

    @Override
    public void run() {
        Context context = outer.provider.context;
        AdType adType = AdType.Banner;
        String scene = this.scene;
        PreloadResult ResponseInfo = ad.getResponseInfo();
        String placement = this.placement;
        // The session id is read when the task runs, not when the event fired, so it is whatever
        // id the latest AdLoadedTask set at that moment.
        String sessionId = outer.provider.sessionId;
        AdRevenueReporter.trackRevenue(context, adType, scene, ResponseInfo, adValue, placement, sessionId);
    }
}
