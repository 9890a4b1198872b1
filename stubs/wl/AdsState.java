// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package wl;

public final class AdsState {
    private static final AdsState instance = new AdsState();

    public static AdsState getInstance() {
        return instance;
    }
}
