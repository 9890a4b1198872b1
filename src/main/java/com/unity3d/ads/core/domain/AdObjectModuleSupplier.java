/*
 * Defers one of three single-argument static calls until invoke, with the id from the constructor
 * choosing which call receives the stored target.
 */
package com.unity3d.ads.core.domain;

import com.inmobi.media.gj_2;
import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

public final class AdObjectModuleSupplier implements functions.NoArgFunction {
    public final int id;
    public final Object target;

    /**
     * Target comes before id here, unlike the three-argument suppliers in this package, which take
     * id first.
     */
    public AdObjectModuleSupplier(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return HandleInvocationsFromAdViewer.J((AdObject) this.target);
            case 1:
                return ServiceProvider.X1((ServicesRegistry) this.target);
            default:
                return gj_2.q((gj_2) this.target);
        }
    }
}
