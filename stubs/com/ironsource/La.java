// Stand-in for an ironSource SDK internal (com.ironsource.La); the SDK is not part of this build.
package com.ironsource;

public class La {

    public static void f(La target) {
    }
}
