/*
 * Holds a target and a kind, and invoke() returns one static call's result. Kind 0 passes the
 * target as a HandleInvocationsFromAdViewer to its V method. Any other kind passes it as a
 * ServicesRegistry to ServiceProvider.k.
 */
package com.unity3d.ads.core.domain;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import ia0.a_2;

public final class ViewerFeedSupplier implements a_2 {
    public final int kind;
    public final Object target;

    public ViewerFeedSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HandleInvocationsFromAdViewer.V((HandleInvocationsFromAdViewer) this.target);
            default:
                return ServiceProvider.k((ServicesRegistry) this.target);
        }
    }
}
