// Stand-in for Unity Ads, an ad SDK: only the member the app's merged supplier calls; it hands out nothing.
package com.unity3d.ads.core.domain;

import com.unity3d.ads.core.data.model.AdObject;

public final class HandleInvocationsFromAdViewer {
    public static Object Q(AdObject adObject) {
        return null;
    }
}
