// Stand-in for the Google Mobile Ads SDK's logger (obfuscated mt0): writes to logcat.
package ads_mobile_sdk;

import android.util.Log;

public final class mt0 {
    private mt0() {
    }

    public static void b(String message) {
        Log.d("Ads", message);
    }
}
