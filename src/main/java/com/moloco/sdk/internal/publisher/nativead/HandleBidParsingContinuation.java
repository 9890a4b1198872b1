/*
 * Holds what NativeAdLoader.handleBidParsing needs to resume after it suspends. The publisherAd,
 * bid and request fields give that method a place to keep values between its calls. invokeSuspend
 * stores the resume value, sets the sign bit of stateFlags and re-enters the method with nulls and
 * itself.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.internal.publisher.AdLoadCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import t90.r_2;

@aa0.f_2(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader", f = "NativeAdLoader.kt", l = {143, 159}, m = "handleBidParsing-BWLJW6A")
public final class HandleBidParsingContinuation extends aa0.d_2 {
    
    public AdLoadCallback publisherAd;
    
    public Object bid;
    
    public Object result;
    
    public com.moloco.sdk.acm.AcmEvent request;
    
    public int stateFlags;
    
    public final NativeAdLoader outer;

    public HandleBidParsingContinuation(NativeAdLoader outer, aa0.d_2 continuation) {
        this.outer = outer;
        super(continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Sign bit marks the continuation as resumed so the state machine reuses it
        this.stateFlags |= 0x80000000;
        // Calls the static form, passing outer as the first argument rather than calling it on
        // outer.
        Object handleBidParsing = NativeAdLoader.handleBidParsing(this.outer, null, null, null, this);
        if (handleBidParsing == z90.a_2.COROUTINE_SUSPENDED) {
            return handleBidParsing;
        }
        // A finished result is wrapped in r_2, while a suspended marker returns unwrapped above.
        return new r_2(handleBidParsing);
    }
}
