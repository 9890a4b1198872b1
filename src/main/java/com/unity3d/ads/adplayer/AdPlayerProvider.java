/*
 * Holds a target and a kind, and the no-argument invoke() picks a static call by kind. Kind 0
 * casts the target to FullScreenWebViewDisplay for R3, and any other kind casts it to
 * ServicesRegistry for ServiceProvider.L. Either call's result is returned unchanged.
 */
package com.unity3d.ads.adplayer;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import ia0.a_2;

public final class AdPlayerProvider implements a_2 {
    public final int kind;
    public final Object target;

    public AdPlayerProvider(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FullScreenWebViewDisplay.R3((FullScreenWebViewDisplay) this.target);
            default:
                return ServiceProvider.L((ServicesRegistry) this.target);
        }
    }
}
