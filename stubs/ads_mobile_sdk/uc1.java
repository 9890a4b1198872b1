// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package ads_mobile_sdk;

/** The SDK's ad loader: requests are taken, and none is ever filled. */
public final class uc1 {
    public void a(Object loadTask) {
    }
}
