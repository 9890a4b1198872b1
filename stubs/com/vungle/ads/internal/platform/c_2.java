package com.vungle.ads.internal.platform;

import util.ResultCallback;

/** Stand-in for a Vungle SDK internal (platform info): only the member the app's merged lambdas call. It does nothing. */
public class c_2 {
    public static void a(c_2 platform, ResultCallback callback) {
    }

    public static void a(c_2 platform, com.google.android.gms.appset.AppSetIdInfo info) {
    }
}
