package com.vungle.ads.internal;

/** Stand-in for a Vungle SDK internal (obfuscated w2): only the member the app's merged runnable calls. It does nothing. */
public class w2_2 {
    public static void a(w2_2 target) {
    }
}
