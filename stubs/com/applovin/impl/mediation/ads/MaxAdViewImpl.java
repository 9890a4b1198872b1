// Stand-in for an AppLovin SDK internal (its banner view implementation); the SDK is not part of this build.
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {

    public static void m(MaxAdViewImpl view, com.applovin.impl.f3_2 ad) {
    }
}
