// Stand-in for a Vungle SDK internal (com.vungle.ads.internal.ui, obfuscated l: an ad screen's window insets step); the SDK is not part of this build.
package com.vungle.ads.internal.ui;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public final class l {

    /** Pads the ad view by the system bars, so the ad stays clear of them. */
    public static WindowInsetsCompat a(l owner, View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
