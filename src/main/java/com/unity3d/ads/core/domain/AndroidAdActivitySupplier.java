/*
 * Holds a target and a kind, and invoke() returns one static call's result. Kind 0 casts the
 * target to AndroidGetIsAdActivity and calls its a. Any other kind casts it to ServicesRegistry
 * for ServiceProvider.r. A mismatched target fails at the cast.
 */
package com.unity3d.ads.core.domain;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import ia0.a_2;

public final class AndroidAdActivitySupplier implements a_2 {
    public final int kind;
    public final Object target;

    public AndroidAdActivitySupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AndroidGetIsAdActivity.a((AndroidGetIsAdActivity) this.target);
            default:
                return ServiceProvider.r((ServicesRegistry) this.target);
        }
    }
}
