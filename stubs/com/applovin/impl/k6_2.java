// Stand-in for an AppLovin SDK internal (com.applovin.impl, obfuscated k6); the SDK is not part of this build.
package com.applovin.impl;

public class k6_2 {

    public static void g(k6_2 target) {
    }
}
