/*
 * Holds a target and a kind, and invoke() dispatches on the kind. Kinds 0 to 3 cast the target to
 * the type each static call expects and return that call's result. Any other kind treats the
 * target as a Context and returns a File built from it.
 */
package com.unity3d.ads.adplayer;

import android.content.Context;

import com.inmobi.media.Wm;
import com.inmobi.media.y2_2;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import ia0.a_2;

import java.io.File;

import pm.t_2;

public final class AdPlayerSupplier implements a_2 {
    public final int kind;
    public final Object target;

    public AdPlayerSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FullScreenWebViewDisplay.S3((FullScreenWebViewDisplay) this.target);
            case 1:
                return ServiceProvider.S0((ServicesRegistry) this.target);
            case 2:
                return Wm.a((Wm) this.target);
            case 3:
                return y2_2.a((y2_2) this.target);
            default:
                // The relative path "firebaseSessions/sessionDataStore.data" and the context go to
                // r3.a_2.a. The resulting File is passed to t_2.b, and that same File object is
                // returned.
                File file = r3.a_2.a((Context) this.target, "firebaseSessions/sessionDataStore.data");
                t_2.b(file);
                return file;
        }
    }
}
