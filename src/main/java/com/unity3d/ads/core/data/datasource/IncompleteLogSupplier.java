/*
 * Holds a target and a kind, and invoke() dispatches on the kind. Kind 0 casts the target for
 * AndroidAdQualityVersionDataSource.d, and kind 1 casts it to ServicesRegistry for
 * ServiceProvider.k2. Any other kind calls ca_2.a with the target and the fixed label
 * "IncompleteLogFinalizer".
 */
package com.unity3d.ads.core.data.datasource;

import com.inmobi.media.ca_2;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import ia0.a_2;

public final class IncompleteLogSupplier implements a_2 {
    public final int kind;
    public final Object target;

    public IncompleteLogSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AndroidAdQualityVersionDataSource.d((NoSuchMethodError) this.target);
            case 1:
                return ServiceProvider.k2((ServicesRegistry) this.target);
            default:
                return ca_2.a((ca_2) this.target, "IncompleteLogFinalizer");
        }
    }
}
