// Stand-in for the Unity Ads SDK's web view container (com.unity3d.ads.adplayer.AndroidWebViewContainer); the SDK is not part of this build.
package com.unity3d.ads.adplayer;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public class AndroidWebViewContainer {
    /** Its insets listener step: no ad web view here, so the insets pass through untouched. */
    public static WindowInsetsCompat b(AndroidWebViewContainer container, View view, WindowInsetsCompat insets) {
        return insets;
    }
}
