/*
 * Holds a target and a kind, and invoke() returns one static call's result. Kind 0 treats the
 * target as a SessionRepository and passes it to CommonTokenNumberProvider.a. Any other kind
 * treats it as a ServicesRegistry for ServiceProvider.s.
 */
package com.unity3d.ads.core.domain;

import com.unity3d.ads.core.data.repository.SessionRepository;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import ia0.a_2;

public final class CommonTokenNumberSupplier implements a_2 {
    public final int kind;
    public final Object target;

    public CommonTokenNumberSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CommonTokenNumberProvider.a((SessionRepository) this.target);
            default:
                return ServiceProvider.s((ServicesRegistry) this.target);
        }
    }
}
