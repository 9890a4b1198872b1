/*
 * Saves the state of InitServiceImpl.performInit across its suspension point: the init call
 * recorder and a metric event, with label holding the step. On resumption, invokeSuspend keeps the
 * incoming result, flags label, and calls performInit again. The null arguments are ignored in
 * favour of the fields stored here.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.acm.MetricEvent;
import com.moloco.sdk.acm.recorder.InitCallRecorder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/* compiled from: InitService.kt */
@DebugMetadata(c = "com.moloco.sdk.internal.services.init.InitServiceImpl", f = "InitService.kt", l = {68}, m = "performInit")
public final class PerformInitContinuation extends ContinuationImpl {
    public InitCallRecorder L$0;
    public MetricEvent L$1;
    public Object result;
    public int label;
    public final InitServiceImpl this$0;

    public PerformInitContinuation(InitServiceImpl initServiceImpl, ContinuationImpl completion) {
        super(completion);
        this.this$0 = initServiceImpl;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Without this flag, performInit would treat the call as new and lose the saved recorder
        // and event.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.performInit((InitCallRecorder) null, (MetricEvent) null, this);
    }
}
