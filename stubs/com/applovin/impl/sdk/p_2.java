// Stand-in for an AppLovin SDK internal (obfuscated com.applovin.impl.sdk.p, its logger): writes to logcat (called members only).
package com.applovin.impl.sdk;

import android.util.Log;

public class p_2 {
    public void a(String tag, String message) {
        Log.d(tag, message);
    }
}
