/*
 * Holds a kind and two objects, and invoke() passes both to a static call. Kind 0 sends argument
 * as AdObject and target as HandleInvocationsFromAdViewer to HandleInvocationsFromAdViewer.L.
 * Other kinds send target as UnityAdsModule and argument as ServicesRegistry to
 * ServiceProvider.T0. The constructor's second and third parameters must therefore be ordered to
 * suit the kind.
 */
package com.unity3d.ads.core.domain;

import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;
import com.unity3d.services.core.di.UnityAdsModule;

import ia0.a_2;

public final class ViewerModuleSupplier implements a_2 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ViewerModuleSupplier(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HandleInvocationsFromAdViewer.L((AdObject) this.argument, (HandleInvocationsFromAdViewer) this.target);
            default:
                return ServiceProvider.T0((UnityAdsModule) this.target, (ServicesRegistry) this.argument);
        }
    }
}
