// Stand-in for an InMobi SDK internal (an ad SDK piece): does nothing (called members only).
package com.inmobi.media;

import android.content.Context;

public final class J5 {
    public static void a(Integer value, Context context) {
    }
}
