// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package ads_mobile_sdk;

import android.content.Context;

/** Creates the SDK instance. */
public final class ft0 {
    public ft0(Context context, Context appContext, kh.c_2 config) {
    }

    public fb0_2 invoke() {
        return new fb0_2();
    }
}
