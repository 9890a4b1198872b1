/*
 * Holds a target and a kind with three branches in invoke(). Kind 0 casts the target for
 * HandleInvocationsFromAdViewer.T, and kind 1 casts it to ServicesRegistry for ServiceProvider.J0.
 * Any other kind casts it to S2 and calls i3_2.b. The result of the chosen call is returned
 * unchanged.
 */
package com.unity3d.ads.core.domain;

import com.inmobi.media.S2;
import com.inmobi.media.i3_2;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import ia0.a_2;

public final class ViewerTaskSupplier implements a_2 {
    public final int kind;
    public final Object target;

    public ViewerTaskSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HandleInvocationsFromAdViewer.T((HandleInvocationsFromAdViewer) this.target);
            case 1:
                return ServiceProvider.J0((ServicesRegistry) this.target);
            default:
                return i3_2.b((S2) this.target);
        }
    }
}
