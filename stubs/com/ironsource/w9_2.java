// Stand-in for an ironSource SDK internal (com.ironsource, obfuscated w9: a posted step of the SDK); the SDK is not part of this build.
package com.ironsource;

public class w9_2 {
    public static void f(w9_2 target) {
    }
}
