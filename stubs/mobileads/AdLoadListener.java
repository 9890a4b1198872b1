// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package mobileads;

import ads.preload.AdError;

public interface AdLoadListener<T> {
    void onAdLoaded(T ad);

    void onAdFailedToLoad(AdError error);
}
