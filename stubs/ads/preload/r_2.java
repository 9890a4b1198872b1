// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package ads.preload;

/** A full-screen show error. */
public class r_2 {
}
