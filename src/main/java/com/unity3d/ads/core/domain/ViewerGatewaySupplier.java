/*
 * Defers one of three single-argument static calls until invoke. The id picks the call:
 * HandleInvocationsFromAdViewer for 0, ServiceProvider for 1, and gj_2 for any other value.
 */
package com.unity3d.ads.core.domain;

import com.inmobi.media.gj_2;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

public final class ViewerGatewaySupplier implements functions.NoArgFunction {
    public final int id;
    public final Object target;

    public ViewerGatewaySupplier(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return HandleInvocationsFromAdViewer.P((HandleInvocationsFromAdViewer) this.target);
            case 1:
                return ServiceProvider.o((ServicesRegistry) this.target);
            default:
                // The default branch also catches negative and out-of-range ids.
                return gj_2.h((gj_2) this.target);
        }
    }
}
