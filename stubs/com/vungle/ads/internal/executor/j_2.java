// Stand-in for a Vungle SDK internal (com.vungle.ads.internal.executor, obfuscated j: a posted executor step); the SDK is not part of this build.
package com.vungle.ads.internal.executor;

public class j_2 {
    public static void a(j_2 target) {
    }
}
