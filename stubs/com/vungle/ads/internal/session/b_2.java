// Stand-in for a Vungle (Liftoff) SDK internal (com.vungle.ads.internal.session, obfuscated b): the SDK is not part of this build.
package com.vungle.ads.internal.session;

public class b_2 {

    public static void a(b_2 session, String value) {
    }
}
