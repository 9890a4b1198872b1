// Stand-in for an ironSource SDK internal (com.ironsource, obfuscated mb: a posted listener step); the SDK is not part of this build.
package com.ironsource;

public class mb_2 {

    public static void k(mb_2 target, ob_2 argument) {
    }
}
