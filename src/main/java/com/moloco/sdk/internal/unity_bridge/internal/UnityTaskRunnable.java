/*
 * Runs one of four deferred calls, chosen by the id given at construction. Id 0 tells the Unity
 * callback that the ad with the unit id in f$1 cannot be shown because it was not loaded. Id 1
 * passes a map to Dk.a. Id 2 handles a banner refresh: it logs the scene, gives the banner
 * provider a new random session id and notifies each registered reward listener. Any other id
 * briefly takes the payload's lock and then hands the payload on through the dispatcher's
 * listener.
 */
package com.moloco.sdk.internal.unity_bridge.internal;

import app.ads2.AdRewardListener;
import app.ads2.AdListenerRegistry;

import adtype.AdType;

import app.admob.AdmobBannerAdProvider;
import app.admob.BannerCallbacks;

import com.inmobi.media.Dk;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import r4.a0_2;

import x4.h0_2;

import z4.p_2;

public final class UnityTaskRunnable implements Runnable {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    public UnityTaskRunnable(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                ((MolocoUnityShowCallback) this.f$0).onAdShowFailed((String) this.f$1, "Ad cannot be shown as it was not loaded");
                return;
            case 1:
                Dk.a((Dk) this.f$0, (Map) this.f$1);
                return;
            case 2:
                {
                    BannerCallbacks bannerCallback = (BannerCallbacks) this.f$0;
                    String scene = (String) this.f$1;
                    AdmobBannerAdProvider.LOG.debug("==> onAdRefreshed, scene: ".concat(scene));
                    // Each refresh replaces the provider's session id with a fresh random UUID
                    // before any listener is called.
                    bannerCallback.provider.sessionId = UUID.randomUUID().toString();
                    ArrayList listeners = AdListenerRegistry.instance.listeners;
                    if (!listeners.isEmpty()) {
                        // The size is read once, so listeners added during the loop are not
                        // visited, and removing one mid-loop can skip an entry or read past the
                        // end.
                        int size = listeners.size();
                        int i = 0;
                        while (i < size) {
                            Object listener = listeners.get(i);
                            // The index is advanced before the call, so each listener is called
                            // once, in registration order.
                            i++;
                            ((AdRewardListener) listener).onAdRefreshed(AdType.Banner);
                        }
                    }
                    return;
                }
            default:
                {
                    p_2 dispatcher = (p_2) this.f$0;
                    x4.f_2 payload = (x4.f_2) this.f$1;
                    // Empty block: only takes the payload's lock
                    synchronized (payload) {}
                    h0_2.b_2 listener = dispatcher.b;
                    int unusedValue = a0_2.a;
                    listener.this$0.r.f(payload);
                    return;
                }
        }
    }
}
