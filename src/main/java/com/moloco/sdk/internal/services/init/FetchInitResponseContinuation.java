/*
 * Holds the state of InitServiceImpl.fetchInitResponse while it is suspended. The method keeps
 * itself, its key string, its MediationInfo and its recorder in the L$ fields, and its step in
 * label. On resumption, invokeSuspend stores the result and calls fetchInitResponse again with
 * this object, so that method reads its state back from here.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.acm.recorder.InitCallRecorder;
import com.moloco.sdk.publisher.MediationInfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.moloco.sdk.internal.services.init.InitServiceImpl", f = "InitService.kt", l = {94, 107}, m = "fetchInitResponse")
public final class FetchInitResponseContinuation extends ContinuationImpl {
    public InitServiceImpl L$0;
    public String L$1;
    public MediationInfo L$2;
    public InitCallRecorder L$3;
    public Object result;
    public int label;
    public final InitServiceImpl this$0;

    public FetchInitResponseContinuation(InitServiceImpl initServiceImpl, ContinuationImpl completion) {
        super(completion);
        this.this$0 = initServiceImpl;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit marks this object as a resumption rather than a new call; the
        // arguments passed next are nulls because the saved fields supply them.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchInitResponse((String) null, (MediationInfo) null, (InitCallRecorder) null, this);
    }
}
