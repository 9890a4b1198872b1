/*
 * Defers one of two single-argument static calls until invoke: id 0 treats the target as a
 * HandleInvocationsFromAdViewer, and every other id treats it as a ServicesRegistry.
 */
package com.unity3d.ads.core.domain;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

public final class ViewerDefaultRegistrySupplier implements functions.NoArgFunction {
    public final int id;
    public final Object target;

    /**
     * Nothing ties id to target type, so a mismatch only shows up as a ClassCastException in
     * invoke.
     */
    public ViewerDefaultRegistrySupplier(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return HandleInvocationsFromAdViewer.z((HandleInvocationsFromAdViewer) this.target);
            default:
                return ServiceProvider.D((ServicesRegistry) this.target);
        }
    }
}
