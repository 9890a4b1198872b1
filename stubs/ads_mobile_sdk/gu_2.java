// Stand-in for the Google Mobile Ads SDK (renamed names the app calls): does nothing (called members only).
package ads_mobile_sdk;

import android.view.View;

public class gu_2 {
    public static void b(gu_2 target, View view) {
    }
}
