// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package ih;

public interface w_2 {
    void a(f_2 error);
}
