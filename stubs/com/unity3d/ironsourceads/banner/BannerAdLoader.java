// Stand-in for the Unity LevelPlay banner loader (com.unity3d.ironsourceads.banner.BannerAdLoader): loads nothing.
package com.unity3d.ironsourceads.banner;

import com.ironsource.Cb;

public final class BannerAdLoader {

    private BannerAdLoader() {
    }

    // Starts a banner load for the SDK object; with no ad network here there is nothing to load.
    public static void b(Cb banner) {
    }
}
