// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package mobileads;

public class PreloadAd {
    public String getSourceName() {
        return null;
    }
}
