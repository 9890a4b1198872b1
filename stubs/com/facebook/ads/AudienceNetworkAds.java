// Stand-in for Meta Audience Network (com.facebook.ads.AudienceNetworkAds): the ad network is not part of this build, so there is nothing to initialize.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
