/*
 * Holds a target and a kind, and invoke() returns the result of one of two static calls. Kind 0
 * casts the target to AndroidAdQualityVersionDataSource for its c method. Any other kind casts it
 * to ServicesRegistry for ServiceProvider.a2.
 */
package com.unity3d.ads.core.data.datasource;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import ia0.a_2;

public final class AdQualityVersionSupplier implements a_2 {
    public final int kind;
    public final Object target;

    public AdQualityVersionSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AndroidAdQualityVersionDataSource.c((AndroidAdQualityVersionDataSource) this.target);
            default:
                return ServiceProvider.a2((ServicesRegistry) this.target);
        }
    }
}
