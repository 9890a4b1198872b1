// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package ads_mobile_sdk;

/** A queued load task. */
public final class vk_2 {
    public final gd0 request;
    public final m9_2 listener;

    public vk_2(gd0 request, m9_2 listener, boolean a, Object b) {
        this.request = request;
        this.listener = listener;
    }
}
