// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package banner;

import ads.preload.PreloadResult;

public class BannerAd {
    public BannerAdEventCallback eventCallback;
    public BannerRefreshCallback refreshCallback;

    public void setAdEventCallback(BannerAdEventCallback callback) {
        eventCallback = callback;
    }

    public void setBannerAdRefreshCallback(BannerRefreshCallback callback) {
        refreshCallback = callback;
    }

    public PreloadResult getResponseInfo() {
        return new PreloadResult();
    }
}
