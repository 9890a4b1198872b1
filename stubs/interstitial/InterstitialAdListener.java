// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package interstitial;

import mobileads.AdShowError;
import mobileads.AdValue;

public interface InterstitialAdListener {
    void onAdShowed();

    void onAdDismissed();

    void onPaid(AdValue value);

    void onAdFailedToShow(AdShowError error);

    void onAdClicked();
}
