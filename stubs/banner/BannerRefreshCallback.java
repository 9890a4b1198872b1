// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package banner;

import ads.preload.AdError;

public interface BannerRefreshCallback {
    void onRefresh();

    void onRefreshFailed(AdError error);
}
