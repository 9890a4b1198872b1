// Stand-in for a Vungle (Liftoff) SDK internal (com.vungle.ads.internal.util, obfuscated i: its image loader); the SDK is not part of this build.
package com.vungle.ads.internal.util;

import android.graphics.Bitmap;

public class i_2 {

    public static void a(j_2 callback, Bitmap bitmap, int value) {
    }
}
