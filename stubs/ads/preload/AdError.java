// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package ads.preload;

public class AdError {
    @Override
    public String toString() {
        return "No fill";
    }
}
