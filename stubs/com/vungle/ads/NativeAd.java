// Stand-in for the Vungle (Liftoff) SDK's native ad (com.vungle.ads.NativeAd): no ad is ever loaded, so clicks lead nowhere.
package com.vungle.ads;

import android.view.View;

public class NativeAd {

    // Handles a click on the ad's view.
    public static void b(NativeAd ad, View view) {
    }
}
