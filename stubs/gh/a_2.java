// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package gh;

import android.app.Activity;

import ads.preload.PreloadResult;

/** An app open ad. */
public class a_2 {
    public b_2 eventCallback;

    public void setAdEventCallback(b_2 callback) {
        eventCallback = callback;
    }

    public void show(Activity activity) {
    }

    public PreloadResult getResponseInfo() {
        return new PreloadResult();
    }

    public void destroy() {
    }
}
