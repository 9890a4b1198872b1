/*
 * Holds a target and a kind, and invoke() returns one static call's result. Kind 0 casts the
 * target to HandleInvocationsFromAdViewer and calls its y method. Any other kind casts it to
 * ServicesRegistry for ServiceProvider.U0.
 */
package com.unity3d.ads.core.domain;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import ia0.a_2;

public final class ViewerStateSupplier implements a_2 {
    public final int kind;
    public final Object target;

    public ViewerStateSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HandleInvocationsFromAdViewer.y((HandleInvocationsFromAdViewer) this.target);
            default:
                return ServiceProvider.U0((ServicesRegistry) this.target);
        }
    }
}
