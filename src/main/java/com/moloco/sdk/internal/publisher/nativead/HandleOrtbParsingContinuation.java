/*
 * Holds what NativeAdLoader.handleOrtbParsing needs to resume after it suspends. The bidPayload
 * and ortbModel fields give that method a place to keep values between its calls. invokeSuspend
 * stores the resume value, sets the sign bit of stateFlags and calls the static method with outer,
 * nulls and itself.
 */
package com.moloco.sdk.internal.publisher.nativead;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import t90.r_2;

@aa0.f_2(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader", f = "NativeAdLoader.kt", l = {175}, m = "handleOrtbParsing-BWLJW6A")
public final class HandleOrtbParsingContinuation extends aa0.d_2 {

    public Object bidPayload;

    public Object ortbModel;

    public Object result;

    public int stateFlags;

    public final NativeAdLoader outer;

    public HandleOrtbParsingContinuation(NativeAdLoader outer, aa0.d_2 continuation) {
        this.outer = outer;
        super(continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Sign bit marks the continuation as resumed so the state machine reuses it
        this.stateFlags |= 0x80000000;
        Object handleOrtbParsing = NativeAdLoader.handleOrtbParsing(this.outer, null, null, null, this);
        if (handleOrtbParsing == z90.a_2.COROUTINE_SUSPENDED) {
            // Returning COROUTINE_SUSPENDED unwrapped lets the caller tell a further suspension
            // from a result.
            return handleOrtbParsing;
        }
        // A completed result is wrapped in r_2.
        return new r_2(handleOrtbParsing);
    }
}
