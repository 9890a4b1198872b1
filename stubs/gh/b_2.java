// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package gh;

import ads.preload.j_2;
import ads.preload.r_2;

/** App open ad events: shown (b), dismissed (c), impression (d), clicked, paid (e), failed to show (f). */
public interface b_2 {
    void b();

    void c();

    void d();

    void onAdClicked();

    void e(j_2 value);

    void f(r_2 error);
}
