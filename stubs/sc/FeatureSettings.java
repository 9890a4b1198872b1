// Stand-in for the Facebook SDK's feature settings (renamed sc): none are fetched here, so they are never available.
package sc;

public final class FeatureSettings {
    public static boolean isAvailable() {
        return false;
    }
}
