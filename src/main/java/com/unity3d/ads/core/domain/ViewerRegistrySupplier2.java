/*
 * Defers one of three single-argument static calls until invoke. The id fixed at construction
 * selects HandleInvocationsFromAdViewer, ServiceProvider or gj_2, and the stored target is cast to
 * match.
 */
package com.unity3d.ads.core.domain;

import com.inmobi.media.gj_2;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

public final class ViewerRegistrySupplier2 implements functions.NoArgFunction {
    public final int id;
    public final Object target;

    public ViewerRegistrySupplier2(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return HandleInvocationsFromAdViewer.Y((HandleInvocationsFromAdViewer) this.target);
            case 1:
                return ServiceProvider.x1((ServicesRegistry) this.target);
            default:
                // Reached for every id other than 0 and 1, including negative ones.
                return gj_2.d((gj_2) this.target);
        }
    }
}
