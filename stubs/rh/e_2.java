// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package rh;

import ads.preload.j_2;
import ads.preload.r_2;

/** Rewarded ad events: shown (b), dismissed (c), clicked, paid (e), failed to show (f). */
public interface e_2 {
    void b();

    void c();

    void onAdClicked();

    void e(j_2 value);

    void f(r_2 error);
}
