/*
 * Holds a target and a kind with three branches in invoke(). Kind 0 casts the target for
 * HandleInvocationsFromAdViewer.i, kind 1 for Ec.a, and any other kind for gj_2.b. Whatever that
 * call returns is passed back, and a target of the wrong type fails at the cast.
 */
package com.unity3d.ads.core.domain;

import com.inmobi.media.Ec;
import com.inmobi.media.gj_2;

import ia0.a_2;

public final class ViewerCounterSupplier implements a_2 {
    public final int kind;
    public final Object target;

    public ViewerCounterSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HandleInvocationsFromAdViewer.i((HandleInvocationsFromAdViewer) this.target);
            case 1:
                return Ec.a((Ec) this.target);
            default:
                return gj_2.b((gj_2) this.target);
        }
    }
}
