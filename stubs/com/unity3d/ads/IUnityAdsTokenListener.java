// Stand-in for the Unity Ads SDK (com.unity3d.ads.IUnityAdsTokenListener), called members only.
package com.unity3d.ads;

public interface IUnityAdsTokenListener {
    void onUnityAdsTokenReady(String token);
}
