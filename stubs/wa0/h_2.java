// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package wa0;

/** A banner request handle. */
public class h_2 {
}
