/*
 * Reports an ad-hidden event to the Unity show callback, passing the ad's unit id. It is a
 * Runnable so the report can be queued and run later.
 */
package com.moloco.sdk.internal.unity_bridge.internal;

import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback;
import com.moloco.sdk.publisher.MolocoAd;

public final class AdHiddenRunnable implements Runnable {
    public final MolocoUnityShowCallback f$0;
    public final MolocoAd f$1;

    public AdHiddenRunnable(MolocoUnityShowCallback molocoUnityShowCallback, MolocoAd molocoAd) {
        this.f$0 = molocoUnityShowCallback;
        this.f$1 = molocoAd;
    }

    @Override
    public final void run() {
        // The unit id is read when the task runs, not when it is built.
        String adUnitId = this.f$1.getAdUnitId();
        this.f$0.onAdHidden(adUnitId);
    }
}
