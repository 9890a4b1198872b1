// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package ads.preload;

import mobileads.PreloadAd;

/** The response info of a loaded ad. */
public class PreloadResult {
    public PreloadAd getAd() {
        return null;
    }
}
