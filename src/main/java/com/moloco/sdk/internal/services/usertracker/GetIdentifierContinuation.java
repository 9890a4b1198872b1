/*
 * Carries UserTrackerServiceImpl.getIdentifier across its suspension points. It keeps two untyped
 * locals, the pending result and the resume step in label. invokeSuspend stores the result, sets
 * the sign bit of label, and calls getIdentifier again with this object, so the method continues
 * from the step it had reached.
 */
package com.moloco.sdk.internal.services.usertracker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/* compiled from: UserTrackerService.kt */
@DebugMetadata(c = "com.moloco.sdk.internal.services.usertracker.UserTrackerServiceImpl", f = "UserTrackerService.kt", l = {48, 33, 36}, m = "getIdentifier")
public final class GetIdentifierContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final UserTrackerServiceImpl this$0;

    public GetIdentifierContinuation(UserTrackerServiceImpl userTrackerServiceImpl, ContinuationImpl completion) {
        super(completion);
        this.this$0 = userTrackerServiceImpl;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit separates a resumption from a fresh call that happens to pass this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getIdentifier(this);
    }
}
