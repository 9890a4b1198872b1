/*
 * Holds a target and a kind, and invoke() casts the target by kind. Kind 0 goes to
 * HandleInvocationsFromAdViewer.v, kind 1 to Ed.a, and any other kind to gj_2.l. The chosen call's
 * result is returned unchanged.
 */
package com.unity3d.ads.core.domain;

import com.inmobi.media.Ed;
import com.inmobi.media.gj_2;

import ia0.a_2;

public final class ViewerEventSupplier implements a_2 {
    public final int kind;
    public final Object target;

    public ViewerEventSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HandleInvocationsFromAdViewer.v((HandleInvocationsFromAdViewer) this.target);
            case 1:
                return Ed.a((Ed) this.target);
            default:
                return gj_2.l((gj_2) this.target);
        }
    }
}
