// Stand-in for an ironSource SDK internal (com.ironsource.Nd); the SDK is not part of this build.
package com.ironsource;

public class Nd {

    public static void j(Nd target) {
    }
}
