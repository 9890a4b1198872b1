// Stand-in for AppLovin's full-screen ad screen (com.applovin.adview.AppLovinFullscreenActivity): shows no ad.
package com.applovin.adview;

import android.app.Activity;

public class AppLovinFullscreenActivity extends Activity {

    // Hands the screen the ad's display time.
    public static void e(AppLovinFullscreenActivity activity, Long time) {
    }
}
