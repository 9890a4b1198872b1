/*
 * Holds a target and a kind, and invoke() dispatches on the kind. Kind 0 passes the target as an
 * OfferwallEvent to WebViewAdPlayer.e. Kind 1 passes it as a ServicesRegistry to
 * ServiceProvider.w0. Any other kind calls getValue() on the target's field e, casts the result to
 * i0_2 and returns its field a.
 */
package com.unity3d.ads.adplayer;

import com.unity3d.services.ads.offerwall.OfferwallEvent;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import ia0.a_2;

import pm.g0_2;
import pm.i0_2;

public final class OfferwallAdPlayerSupplier implements a_2 {
    public final int kind;
    public final Object target;

    public OfferwallAdPlayerSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return WebViewAdPlayer.e((OfferwallEvent) this.target);
            case 1:
                return ServiceProvider.w0((ServicesRegistry) this.target);
            default:
                return ((i0_2) ((g0_2) this.target).e.getValue()).a;
        }
    }
}
