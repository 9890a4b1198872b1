// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package rh;

import ads.preload.PreloadResult;

/** A rewarded ad. */
public class d_2 {
    public PreloadResult getResponseInfo() {
        return new PreloadResult();
    }

    public void destroy() {
    }
}
