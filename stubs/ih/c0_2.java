// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package ih;

/** Response info of a preloaded ad. */
public class c0_2 {
}
