// Stand-in for the Google Mobile Ads SDK (renamed names the app calls): no ad is ever filled (called members only).
package ads.init;

/** MobileAds settings helper. */
public final class MobileAdsHelper {
    public static int coppaSetting;

    public static void applyCoppaSetting(int setting) {
        coppaSetting = setting;
    }
}
