// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package interstitial;

import android.app.Activity;

import ads.preload.PreloadResult;

public class InterstitialAd {
    public InterstitialAdListener eventCallback;

    public void setAdEventCallback(InterstitialAdListener callback) {
        eventCallback = callback;
    }

    public void show(Activity activity) {
    }

    public void destroy() {
    }

    public PreloadResult getResponseInfo() {
        return new PreloadResult();
    }
}
