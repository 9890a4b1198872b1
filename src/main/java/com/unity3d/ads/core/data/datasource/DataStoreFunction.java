/*
 * One-argument function with no stored target, where the kind decides the argument's cast and
 * handler. Kind 0 sends it as s3.d_2 to UniversalRequestDataStoreProvider.b, kind 1 sends it as
 * AppSetIdInfo to B1.a, and other kinds send it as ki_2 to ci_2.a.
 */
package com.unity3d.ads.core.data.datasource;

import com.google.android.gms.appset.AppSetIdInfo;
import com.inmobi.media.B1;
import com.inmobi.media.ci_2;
import com.inmobi.media.ki_2;

import ia0.l;

public final class DataStoreFunction implements l {
    public final int kind;

    public DataStoreFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return UniversalRequestDataStoreProvider.b((s3.d_2) obj);
            case 1:
                return B1.a((AppSetIdInfo) obj);
            default:
                return ci_2.a((ki_2) obj);
        }
    }
}
