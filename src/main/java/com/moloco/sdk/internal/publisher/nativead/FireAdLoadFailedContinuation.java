/*
 * Reports a load failure to an AdLoadCallback from a two-argument block. invoke calls create to
 * build a new instance bound to the given completion, then runs invokeSuspend with g0_2.a.
 * invokeSuspend calls onAdLoadFailed with the stored error and response and returns g0_2.a. The
 * block has no suspension point, so the callback runs on whatever context invokes it.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.internal.InternalAdError;
import com.moloco.sdk.internal.ortb.model.OrtbResponse;
import com.moloco.sdk.internal.publisher.AdLoadCallback;

import ia0.p_2;

import t90.g0_2;
import t90.s_2;

import ua0.k0_2;

@aa0.f_2(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader$fireAdLoadFailedEventOnUiThread$2", f = "NativeAdLoader.kt", l = {}, m = "invokeSuspend")
public final class FireAdLoadFailedContinuation extends aa0.j_2 implements p_2 {

    public final AdLoadCallback publisherAd;

    public final InternalAdError adEvent;

    public final OrtbResponse ortbModel;

    public FireAdLoadFailedContinuation(AdLoadCallback publisherAd, InternalAdError adEvent, OrtbResponse ortbModel, y90.e_2<? super FireAdLoadFailedContinuation> completion) {
        this.publisherAd = publisherAd;
        this.adEvent = adEvent;
        this.ortbModel = ortbModel;
        super(2, (y90.e_2) completion);
    }

    @Override
    public final y90.e_2<g0_2> create(Object obj, y90.e_2<?> e_2Var) {
        InternalAdError adEvent = this.adEvent;
        OrtbResponse ortbModel = this.ortbModel;
        return (y90.e_2<g0_2>) (y90.e_2) new FireAdLoadFailedContinuation(this.publisherAd, adEvent, ortbModel, (y90.e_2) e_2Var);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is cast to k0_2 and obj2 to the completion type, so invoke with other argument types
        // throws ClassCastException.
        return ((FireAdLoadFailedContinuation) (Object) create((k0_2) obj, (y90.e_2) obj2)).invokeSuspend(g0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        z90.a_2 coroutineSuspended = z90.a_2.COROUTINE_SUSPENDED;
        s_2.b(obj);
        InternalAdError adEvent = this.adEvent;
        OrtbResponse ortbModel = this.ortbModel;
        // The response is handed over alongside the error exactly as stored. This runs only after
        // s_2.b has accepted the resume value.
        publisherAd.onAdLoadFailed(adEvent, ortbModel);
        return g0_2.a;
    }
}
