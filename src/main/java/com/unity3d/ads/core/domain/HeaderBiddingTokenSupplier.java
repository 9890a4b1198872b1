/*
 * Holds a target and a kind with three branches in invoke(). Kind 0 passes the target to
 * CommonInitAwaitingGetHeaderBiddingToken.b, and kind 1 passes it as a ServicesRegistry to
 * ServiceProvider.M0. Any other kind calls fd_2.a. Each branch returns its call's result.
 */
package com.unity3d.ads.core.domain;

import com.inmobi.media.fd_2;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import ia0.a_2;

public final class HeaderBiddingTokenSupplier implements a_2 {
    public final int kind;
    public final Object target;

    public HeaderBiddingTokenSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CommonInitAwaitingGetHeaderBiddingToken.b((CommonInitAwaitingGetHeaderBiddingToken) this.target);
            case 1:
                return ServiceProvider.M0((ServicesRegistry) this.target);
            default:
                return fd_2.a((fd_2) this.target);
        }
    }
}
