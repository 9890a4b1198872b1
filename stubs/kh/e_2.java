// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package kh;

/** Initialization-complete listener. */
public interface e_2 {
    void a(d_2 status);
}
