// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package ih;

/** A load error. */
public class u_2 {
    @Override
    public String toString() {
        return "No fill";
    }
}
