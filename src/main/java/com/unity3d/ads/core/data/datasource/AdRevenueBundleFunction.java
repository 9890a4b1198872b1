/*
 * One-argument function bound to a stored target. Kind 0 pairs the stored Bundle with the
 * argument, cast to String, in MaxAdRevenueListener.a. Any other kind passes the target and the
 * uncast argument to a_2.b.
 */
package com.unity3d.ads.core.data.datasource;

import android.os.Bundle;

import ia0.l;

import u90.a_2;

public final class AdRevenueBundleFunction implements l {
    public final int kind;
    public final Object target;

    public AdRevenueBundleFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return MaxAdRevenueListener.a((Bundle) this.target, (String) obj);
            default:
                return a_2.b((a_2) this.target, obj);
        }
    }
}
