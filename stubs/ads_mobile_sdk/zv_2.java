// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package ads_mobile_sdk;

/** SDK constants. */
public final class zv_2 {
    public static final Object k = new Object();
}
