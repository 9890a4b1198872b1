// Stand-in for an InMobi SDK internal (com.inmobi.media, obfuscated va: an ad view's posted steps); the SDK is not part of this build.
package com.inmobi.media;

public class va_2 {
    public static void a(va_2 target, String argument) {
    }

    public static void c(va_2 target) {
    }
}
