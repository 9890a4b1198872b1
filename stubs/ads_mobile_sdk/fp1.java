// Stand-in for the Google Mobile Ads SDK (renamed names the app calls): does nothing (called members only).
package ads_mobile_sdk;

import android.content.DialogInterface;

public class fp1 {
    public static void a(ip1 owner, lw0 payload, DialogInterface dialog, int which) {
    }
}
