package com.adtiny.core;

/**
 * The ads core as the Wi-Fi screen reaches it: b() is the
 * one instance; f() notes that the user is being sent to a system permission screen, so the
 * app-open ad is not due when they come back. The app's ad stand-ins load no ads, so nothing else
 * reads it yet.
 */
public final class AdsCore {
    private static final AdsCore INSTANCE = new AdsCore();
    public volatile long leftForSystemScreenAt;

    public static AdsCore b() {
        return INSTANCE;
    }

    public void f() {
        leftForSystemScreenAt = System.currentTimeMillis();
    }
}
