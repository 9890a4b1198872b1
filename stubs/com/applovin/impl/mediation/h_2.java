// Stand-in for an AppLovin SDK internal (com.applovin.impl.mediation, obfuscated h: a mediated ad's posted steps); the SDK is not part of this build.
package com.applovin.impl.mediation;

import android.app.Activity;

public class h_2 {

    public static void k(h_2 target) {
    }

    public static void n(h_2 target, Activity activity) {
    }
}
