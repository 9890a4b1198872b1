package com.adtiny.core;

/**
 * The ads core as the Wi-Fi screen reaches it (kept under the name its caller uses): b() is the
 * one instance; f() notes that the user is being sent to a system permission screen, so the
 * app-open ad is not due when they come back. The app's ad stand-ins load no ads, so nothing else
 * reads it yet.
 */
public final class d_2 {
    private static final d_2 INSTANCE = new d_2();
    public volatile long leftForSystemScreenAt;

    public static d_2 b() {
        return INSTANCE;
    }

    public void f() {
        leftForSystemScreenAt = System.currentTimeMillis();
    }
}
