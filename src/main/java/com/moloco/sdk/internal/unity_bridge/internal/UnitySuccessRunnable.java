/*
 * Runs one of four deferred calls, chosen by the id given at construction. Id 0 reports a show
 * success with the ad's unit id. Id 1 passes ad meta info to Dk.a. Id 2 calls fh_2.a. Any other id
 * delivers a cancellation to a wrapped request callback and then runs that wrapper's cleanup.
 */
package com.moloco.sdk.internal.unity_bridge.internal;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.Dk;
import com.inmobi.media.eh_2;
import com.inmobi.media.fh_2;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback;
import com.moloco.sdk.publisher.MolocoAd;

import ia0.l;

import org.chromium.net.UrlResponseInfo;
import org.chromium.net.impl.i_2;

public final class UnitySuccessRunnable implements Runnable {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    /**
     * The id picks the case in run, and obj and obj2 must have the types that case casts to.
     */
    public UnitySuccessRunnable(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                ((MolocoUnityShowCallback) this.f$0).onAdShowSuccess(((MolocoAd) this.f$1).getAdUnitId());
                return;
            case 1:
                Dk.a((Dk) this.f$0, (AdMetaInfo) this.f$1);
                return;
            case 2:
                fh_2.a((l) this.f$0, (eh_2) this.f$1);
                return;
            default:
                {
                    i_2.b_2 callbackWrapper = (i_2.b_2) this.f$0;
                    UrlResponseInfo responseInfo = (UrlResponseInfo) this.f$1;
                    i_2 request = callbackWrapper.this$0;
                    // An exception from the listener's onCanceled is caught and handed to i_2.a
                    // with the name "onCanceled", so the steps after it still run.
                    try {
                        callbackWrapper.a.onCanceled(request, responseInfo);
                    } catch (Exception e) {
                        i_2.a(request, "onCanceled", e);
                    }
                    // This runs whether or not the listener threw.
                    callbackWrapper.d();
                    // Lowers the counter held at request.s.e once the cancellation has been
                    // delivered.
                    request.s.e.decrementAndGet();
                    return;
                }
        }
    }
}
