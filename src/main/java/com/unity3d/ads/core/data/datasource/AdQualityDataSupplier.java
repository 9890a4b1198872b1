/*
 * Holds a target and a kind, and invoke() casts the target by kind and returns the static call's
 * result. Kind 0 goes to AndroidAdQualityVersionDataSource.b, kind 1 to ServiceProvider.V, and any
 * other kind to ca_2.a. A target of the wrong type fails at the cast when invoke() runs.
 */
package com.unity3d.ads.core.data.datasource;

import com.inmobi.media.ca_2;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import ia0.a_2;

public final class AdQualityDataSupplier implements a_2 {
    public final int kind;
    public final Object target;

    public AdQualityDataSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AndroidAdQualityVersionDataSource.b((ClassNotFoundException) this.target);
            case 1:
                return ServiceProvider.V((ServicesRegistry) this.target);
            default:
                return ca_2.a((ca_2) this.target);
        }
    }
}
