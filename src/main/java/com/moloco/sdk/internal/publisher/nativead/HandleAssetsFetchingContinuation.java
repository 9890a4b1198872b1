/*
 * Holds what NativeAdLoader.handleAssetsFetching needs to resume after it suspends. The bid,
 * ortbModel and publisherAd fields give that method a place to keep values between its calls.
 * invokeSuspend stores the resume value, sets the sign bit of stateFlags and calls
 * handleAssetsFetching on outer with nulls, 0L and itself.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.internal.ortb.model.OrtbResponse;
import com.moloco.sdk.internal.publisher.AdLoadCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import t90.r_2;

@aa0.f_2(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader", f = "NativeAdLoader.kt", l = {192, 205, 212}, m = "handleAssetsFetching-yxL6bBk")
public final class HandleAssetsFetchingContinuation extends aa0.d_2 {

    public Object bid;

    public OrtbResponse ortbModel;

    public AdLoadCallback publisherAd;

    public Object result;

    public int stateFlags;

    public final NativeAdLoader outer;

    public HandleAssetsFetchingContinuation(NativeAdLoader outer, aa0.d_2 continuation) {
        this.outer = outer;
        super(continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Sign bit marks the continuation as resumed so the state machine reuses it
        this.stateFlags |= 0x80000000;
        Object handleAssetsFetching = this.outer.handleAssetsFetching(null, null, null, 0L, this);
        // COROUTINE_SUSPENDED is returned as is, so the caller can see that the method suspended
        // again. It must not be wrapped.
        if (handleAssetsFetching == z90.a_2.COROUTINE_SUSPENDED) {
            return handleAssetsFetching;
        }
        // Only a finished result is wrapped in r_2.
        return new r_2(handleAssetsFetching);
    }
}
