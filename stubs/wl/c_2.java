// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package wl;

/** Performance monitoring entry point (init only). */
public final class c_2 {
    public static void a() {
    }
}
