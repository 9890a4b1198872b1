/*
 * Defers one of two single-argument static calls until invoke: id 0 passes the target as a
 * HandleInvocationsFromAdViewer, and every other id passes it as a ServicesRegistry.
 */
package com.unity3d.ads.core.domain;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

public final class AdViewerServiceSupplier implements functions.NoArgFunction {
    public final int id;
    public final Object target;

    public AdViewerServiceSupplier(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return HandleInvocationsFromAdViewer.F((HandleInvocationsFromAdViewer) this.target);
            default:
                return ServiceProvider.M2((ServicesRegistry) this.target);
        }
    }
}
