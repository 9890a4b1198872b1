// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package ads_mobile_sdk;

/** Initializes the ad adapters, then tells the listener: there are none, so it completes at once. */
public final class mc1 {
    public final kh.e_2 listener;

    public mc1(uc1 loader, kh.e_2 listener, Object unused) {
        this.listener = listener;
    }

    public void invoke(Object scope) {
        listener.a(new kh.d_2());
    }
}
