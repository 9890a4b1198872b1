// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package ads_mobile_sdk;

/** An SDK ad web view's posted steps (app.core.ActionRunnable kind 0, app.core.DispatchRunnable kind 0); the SDK never makes one here. */
public final class jt1 {
    /** Step with no payload: nothing to do without an ad. */
    public static void a(jt1 view) {
    }

    /** Step with a script payload: nothing to run it in without an ad. */
    public static void a(jt1 view, String payload) {
    }
}
