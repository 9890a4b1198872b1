// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package fh;

/** MobileAds: initialization state and global settings. */
public final class a_2 {
    public static final Object a = new Object();
    public static boolean b;
    public static Object requestConfiguration;
    public static boolean muted;

    /** Whether the SDK is initialized. */
    public static boolean a() {
        synchronized (a) {
            return b;
        }
    }

    public static void b(Object configuration) {
        requestConfiguration = configuration;
    }

    public static void c(boolean appMuted) {
        muted = appMuted;
    }
}
