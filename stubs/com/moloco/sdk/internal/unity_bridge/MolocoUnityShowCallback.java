// Stand-in for the Moloco SDK Unity bridge (an ad SDK piece) (called members only).
package com.moloco.sdk.internal.unity_bridge;

public interface MolocoUnityShowCallback {
    void onAdShowFailed(String adUnitId, String reason);
}
