// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package kh;

/** Initialization status. */
public class d_2 {
    @Override
    public String toString() {
        return "no adapters";
    }
}
