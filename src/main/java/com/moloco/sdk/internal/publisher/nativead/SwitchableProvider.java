/*
 * Serves three unrelated producers through one ia0.a_2 implementation, chosen by kind each time
 * invoke runs. Kind 0 builds an AdManager from a NativeAdContext's response payload. Kind 1 passes
 * the player to AndroidFullscreenWebViewAdPlayer.a. Any other kind calls ServiceProvider.t1 on a
 * ServicesRegistry.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.internal.publisher.AdManager;
import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

public final class SwitchableProvider implements ia0.a_2 {

    public final int kind;

    public final Object target;

    /**
     * target is not checked here. A target whose type does not fit kind fails only at invoke, with
     * ClassCastException.
     */
    public SwitchableProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String string = ((NativeAdContext) this.target).response.payload;
                // A null payload gives null rather than an AdManager, so callers of kind 0 must
                // handle null.
                return string != null ? new AdManager(string) : null;
            case 1:
                return AndroidFullscreenWebViewAdPlayer.a((AndroidFullscreenWebViewAdPlayer) this.target);
            default:
                return ServiceProvider.t1((ServicesRegistry) this.target);
        }
    }
}
