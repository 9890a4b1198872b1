/*
 * Holds what NativeAdLoader.fetchAssets needs to resume after it suspends. The loader, cacheKey,
 * request and result fields give that method a place to keep values between its calls.
 * invokeSuspend stores the resume value, sets the sign bit of stateFlags and re-enters fetchAssets
 * with null, 0L and itself.
 */
package com.moloco.sdk.internal.publisher.nativead;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@aa0.f_2(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader", f = "NativeAdLoader.kt", l = {242}, m = "fetchAssets-8Mi8wO0")
public final class FetchAssetsContinuation extends aa0.d_2 {

    public NativeAdLoader loader;

    public String cacheKey;

    public com.moloco.sdk.acm.AcmEvent request;

    public Object result;

    public int stateFlags;

    public final NativeAdLoader outer;

    public FetchAssetsContinuation(NativeAdLoader outer, aa0.d_2 continuation) {
        this.outer = outer;
        super(continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Sign bit marks the continuation as resumed so the state machine reuses it
        this.stateFlags |= 0x80000000;
        // Whatever fetchAssets returns is passed back unwrapped, including COROUTINE_SUSPENDED if
        // it suspends again.
        return NativeAdLoader.fetchAssets(this.outer, null, 0L, this);
    }
}
