/*
 * Defers one of three single-argument static calls until invoke, selected by the id fixed at
 * construction and applied to the stored target.
 */
package com.unity3d.ads.core.domain;

import com.inmobi.media.gj_2;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

public final class ViewerModuleSupplier2 implements functions.NoArgFunction {
    public final int id;
    public final Object target;

    public ViewerModuleSupplier2(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return HandleInvocationsFromAdViewer.H((HandleInvocationsFromAdViewer) this.target);
            case 1:
                return ServiceProvider.z((ServicesRegistry) this.target);
            default:
                // Every id except 0 and 1 reaches this gj_2 call, so the target must then be a
                // gj_2 instance.
                return gj_2.r((gj_2) this.target);
        }
    }
}
