// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package ads_mobile_sdk;

import android.content.Context;

/** The SDK's WebView warm-up: there is nothing to warm up. */
public final class et0 {
    public et0(Context context, Object unused) {
    }

    public void invoke(Object scope) {
    }
}
