/*
 * Supplies a value on demand, chosen by kind. Kind 0 reads details.value from an OrtbBid. Every
 * other kind calls ServiceProvider.D0 on a ServicesRegistry.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.internal.ortb.model.OrtbBid;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

public final class SwitchableSupplier implements ia0.a_2 {

    public final int kind;

    public final Object target;

    /**
     * Any kind but 0, for example 3, takes the registry branch, so target must then be a
     * ServicesRegistry.
     */
    public SwitchableSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((OrtbBid) this.target).details.value;
            default:
                return ServiceProvider.D0((ServicesRegistry) this.target);
        }
    }
}
