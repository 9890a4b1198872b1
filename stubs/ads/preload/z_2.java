// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package ads.preload;

/** Preload callback. */
public interface z_2 {
    void a(String adUnitId, c0_2 responseInfo);

    void c(String adUnitId, u_2 error);

    void b(String adUnitId);
}
