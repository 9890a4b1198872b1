package com.unity3d.ads.core.domain;

import com.unity3d.ads.core.data.model.AdObject;

import app.mraid.MraidView;

/**
 * id 0 treats target as an AdObject; every other id treats it as a MraidView.
 */
public final class AdObjectHelperSupplier implements kotlin.jvm.functions.Function0<Object> {
    public final int id;
    public final Object target;

    public AdObjectHelperSupplier(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return HandleInvocationsFromAdViewer.Q((AdObject) this.target);
            default:
                return MraidView.currentController((MraidView) this.target);
        }
    }
}
