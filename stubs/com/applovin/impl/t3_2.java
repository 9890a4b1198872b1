// Stand-in for an AppLovin SDK internal (com.applovin.impl, obfuscated t3: an ad view's posted steps); the SDK is not part of this build.
package com.applovin.impl;

import android.content.DialogInterface;

public class t3_2 {

    public static void d(t3_2 target) {
    }

    public static void e(t3_2 target, DialogInterface dialog, int which) {
    }

    public void h() {
    }
}
