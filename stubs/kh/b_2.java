// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package kh;

/** An adapter status. */
public class b_2 {
    public long getLatency() {
        return 0L;
    }
}
