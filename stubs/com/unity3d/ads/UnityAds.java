// Stand-in for the Unity Ads SDK (com.unity3d.ads.UnityAds, shrunk member names the app calls): there is no token.
package com.unity3d.ads;

public final class UnityAds {
    /** Asks for a bid token: there is no ad network here, so the listener gets none. */
    public static void f(IUnityAdsTokenListener listener) {
        listener.onUnityAdsTokenReady(null);
    }

    /** The same request, as the other token step makes it: the listener gets none. */
    public static void b(IUnityAdsTokenListener listener) {
        listener.onUnityAdsTokenReady(null);
    }
}
