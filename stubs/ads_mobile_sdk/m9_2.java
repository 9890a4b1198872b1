// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package ads_mobile_sdk;

/** Hands a banner load result to the app's listener and view. */
public final class m9_2 {
    public final mobileads.AdLoadListener listener;
    public final hh.b_2 view;

    public m9_2(mobileads.AdLoadListener listener, hh.b_2 view) {
        this.listener = listener;
        this.view = view;
    }
}
