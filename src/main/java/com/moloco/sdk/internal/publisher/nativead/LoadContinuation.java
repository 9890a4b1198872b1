/*
 * Resumes NativeAdLoader.load after it suspends. invokeSuspend stores the resume value, sets the
 * sign bit of stateFlags and calls load on outer with three nulls and itself.
 */
package com.moloco.sdk.internal.publisher.nativead;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import t90.r_2;

@aa0.f_2(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader", f = "NativeAdLoader.kt", l = {99}, m = "load-BWLJW6A")
public final class LoadContinuation extends aa0.d_2 {

    public Object result;

    public int stateFlags;

    public final NativeAdLoader outer;

    public LoadContinuation(NativeAdLoader outer, aa0.d_2 continuation) {
        this.outer = outer;
        super(continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Sign bit marks the continuation as resumed so the state machine reuses it
        this.stateFlags |= 0x80000000;
        Object load = this.outer.load(null, null, null, this);
        if (load == z90.a_2.COROUTINE_SUSPENDED) {
            // A suspended marker goes back unwrapped, so the caller can tell load has not
            // finished.
            return load;
        }
        // A completed value is wrapped in r_2.
        return new r_2(load);
    }
}
