// Stand-in for a Vungle SDK internal (com.vungle.ads.internal.ui.view, obfuscated n: an ad view's click step); the SDK is not part of this build.
package com.vungle.ads.internal.ui.view;

import android.view.View;

public class n_2 {
    public static void a(n_2 target, View view) {
    }
}
