/*
 * Holds a target and a kind with three branches in invoke(). Kind 0 passes the target to
 * HandleInvocationsFromAdViewer.S, and kind 1 passes it as a ServicesRegistry to
 * ServiceProvider.x0. Any other kind calls gj_2.m. Each branch returns its call's result, and a
 * mismatched target fails at the cast.
 */
package com.unity3d.ads.core.domain;

import com.inmobi.media.gj_2;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import ia0.a_2;

public final class ViewerRegistrySupplier implements a_2 {
    public final int kind;
    public final Object target;

    public ViewerRegistrySupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HandleInvocationsFromAdViewer.S((HandleInvocationsFromAdViewer) this.target);
            case 1:
                return ServiceProvider.x0((ServicesRegistry) this.target);
            default:
                return gj_2.m((gj_2) this.target);
        }
    }
}
