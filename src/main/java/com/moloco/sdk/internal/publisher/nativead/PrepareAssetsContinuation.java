/*
 * Resumes NativeAdLoader.prepareAssets after it suspends. invokeSuspend stores the resume value,
 * sets the sign bit of stateFlags and calls prepareAssets with null, 0L and itself.
 */
package com.moloco.sdk.internal.publisher.nativead;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@aa0.f_2(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader", f = "NativeAdLoader.kt", l = {289}, m = "prepareAssets-8Mi8wO0")
public final class PrepareAssetsContinuation extends aa0.d_2 {

    public Object result;

    public int stateFlags;

    public final NativeAdLoader outer;

    public PrepareAssetsContinuation(NativeAdLoader outer, aa0.d_2 continuation) {
        this.outer = outer;
        super(continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Sign bit marks the continuation as resumed so the state machine reuses it
        this.stateFlags |= 0x80000000;
        // The result, including COROUTINE_SUSPENDED, is returned without wrapping.
        return this.outer.prepareAssets(null, 0L, this);
    }
}
