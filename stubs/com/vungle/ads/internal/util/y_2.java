// Stand-in for a Vungle (Liftoff) SDK internal (com.vungle.ads.internal.util, obfuscated y); the SDK is not part of this build.
package com.vungle.ads.internal.util;

import callback.Action;

public class y_2 {

    public static void b(Action action) {
    }
}
