// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package ads_mobile_sdk;

/** Ad formats. */
public enum dr2 {
    BANNER
}
