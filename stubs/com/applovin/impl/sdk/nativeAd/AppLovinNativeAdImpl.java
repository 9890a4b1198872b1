// Stand-in for the AppLovin SDK's native ad (com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl); the SDK is not part of this build, so no ad has assets.
package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.m5_2;

public class AppLovinNativeAdImpl {
    // Maps one of the ad's assets; there are none here.
    public static Object s(AppLovinNativeAdImpl ad, m5_2 asset) {
        return null;
    }
}
