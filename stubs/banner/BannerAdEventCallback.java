// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package banner;

import mobileads.AdValue;

public interface BannerAdEventCallback {
    void onAdClicked();

    void onAdImpression();

    void onPaid(AdValue value);
}
