// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package ads.preload;

public interface PreloadListener {
    void onPreloadStarted(String adUnitId);

    void onPreloadLoaded(String adUnitId, PreloadResult ad);

    void onPreloadFailed(String adUnitId, AdError error);
}
