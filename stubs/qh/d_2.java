// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package qh;

/** Native ad events: impression (d), paid (e), clicked. */
public interface d_2 {
    void d();

    void e(ih.j_2 value);

    void onAdClicked();
}
