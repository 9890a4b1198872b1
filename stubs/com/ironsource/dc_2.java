// Stand-in for an ironSource SDK internal (com.ironsource, obfuscated dc); the SDK is not part of this build.
package com.ironsource;

public class dc_2 {

    public static void P(dc_2 target) {
    }
}
