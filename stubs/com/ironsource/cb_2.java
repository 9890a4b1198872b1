// Stand-in for an ironSource SDK internal (com.ironsource, obfuscated cb); the SDK is not part of this build.
package com.ironsource;

public class cb_2 {

    public static void f(cb_2 target, com.unity3d.mediation.LevelPlayAdInfo adInfo) {
    }

    public static void n(cb_2 target, com.unity3d.mediation.LevelPlayAdInfo adInfo) {
    }
}
