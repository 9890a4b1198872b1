// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package ads_mobile_sdk;

/** The SDK holder and its stopped flag. */
public final class gt0 {
    public static final ni1 a = new ni1();
    public static boolean b;
}
