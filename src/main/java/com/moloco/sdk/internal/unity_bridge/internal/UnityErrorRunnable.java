/*
 * Runs one of three deferred calls, chosen by the id given at construction, with f$0 and f$1 cast
 * to the types that case needs. Id 0 reports a show failure to the Unity callback. Id 1 passes a
 * request status to Dk.a. Any other id calls c on f$0 with f$1 and false.
 */
package com.moloco.sdk.internal.unity_bridge.internal;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.Dk;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback;
import com.moloco.sdk.publisher.MolocoAdError;

import d8.p_2;

import v7.o_2;

public final class UnityErrorRunnable implements Runnable {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    /**
     * The id must match the actual types of obj and obj2, because run casts them unchecked; a
     * mismatch throws ClassCastException when the task runs.
     */
    public UnityErrorRunnable(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                {
                    MolocoUnityShowCallback callback = (MolocoUnityShowCallback) this.f$0;
                    MolocoAdError error = (MolocoAdError) this.f$1;
                    // The error's toString is sent as the failure message alongside its unit id.
                    callback.onAdShowFailed(error.getAdUnitId(), error.toString());
                    return;
                }
            case 1:
                Dk.a((Dk) this.f$0, (InMobiAdRequestStatus) this.f$1);
                return;
            default:
                ((o_2) this.f$0).c((p_2) this.f$1, false);
                return;
        }
    }
}
