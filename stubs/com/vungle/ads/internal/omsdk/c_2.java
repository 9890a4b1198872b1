// Stand-in for a Vungle SDK internal (com.vungle.ads.internal.omsdk, obfuscated c: a posted step of its measurement tracker); the SDK is not part of this build.
package com.vungle.ads.internal.omsdk;

public class c_2 {
    public static void a(c_2 target) {
    }
}
