// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package ads_mobile_sdk;

/** Holds the SDK instance once it is created. */
public final class ni1 {
    public volatile Object a;

    /** The instance, or IllegalStateException with the message when there is none. */
    public Object a(String message) {
        Object instance = a;
        if (instance == null) {
            throw new IllegalStateException(message);
        }
        return instance;
    }

    public boolean b() {
        return a != null;
    }
}
