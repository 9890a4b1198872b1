/*
 * Keeps the locals of InitApiImpl.invoke across its suspension points: the owner, two untyped
 * slots, the recorder, a metric event, the init settings and the init storage. The label field
 * records which step to resume. On resumption, invokeSuspend saves the result and re-enters invoke
 * with this object, so the stored fields, not the null parameters, give the method its state.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.acm.MetricEvent;
import com.moloco.sdk.acm.recorder.ApiCallRecorder;
import com.moloco.sdk.internal.services.InitSettings;
import com.moloco.sdk.internal.services.InitStorage;
import com.moloco.sdk.publisher.MediationInfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/* compiled from: InitApi.kt */
@DebugMetadata(c = "com.moloco.sdk.internal.services.init.InitApiImpl", f = "InitApi.kt", l = {67, 157, 99}, m = "invoke")
public final class InitApiInvokeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public InitApiImpl L$0;
    public Object L$1;
    public Object L$2;
    public ApiCallRecorder L$3;
    public MetricEvent L$4;
    public InitSettings L$5;
    public InitStorage L$6;
    public final InitApiImpl this$0;

    public InitApiInvokeContinuation(InitApiImpl initApiImpl, ContinuationImpl completion) {
        super(completion);
        this.this$0 = initApiImpl;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit tells invoke that this is a resumption, so it reuses this object instead of
        // wrapping it in a new one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.invoke((String) null, (MediationInfo) null, (ApiCallRecorder) null, this);
    }
}
