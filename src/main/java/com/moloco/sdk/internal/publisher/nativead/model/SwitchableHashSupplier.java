/*
 * Computes a value on demand, chosen by kind. Kind 0 folds a PreparedNativeAssets' four asset maps
 * together with h0_2.i. Any other kind calls ServiceProvider.N2 on a ServicesRegistry.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import u90.h0_2;

public final class SwitchableHashSupplier implements ia0.a_2 {

    public final int kind;

    public final Object source;

    public SwitchableHashSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // All prepared assets merged into one map
                PreparedNativeAssets preparedNativeAssets = (PreparedNativeAssets) this.source;
                // The fold runs in the order data, images, titles, videos, and failedAssets is
                // left out.
                return h0_2.i(h0_2.i(h0_2.i(preparedNativeAssets.data, preparedNativeAssets.images), preparedNativeAssets.titles), preparedNativeAssets.videos);
            default:
                return ServiceProvider.N2((ServicesRegistry) this.source);
        }
    }
}
