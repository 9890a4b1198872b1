/*
 * Runs a coroutine body that removes every entry from the `prefs` store held by InitCacheImpl and
 * then returns Unit. The create method builds a fresh instance bound to the same InitCacheImpl.
 * The invoke method calls create and then runs invokeSuspend with Unit. The body never suspends,
 * so one call to invokeSuspend finishes the whole job.
 */
package com.moloco.sdk.internal.services.init;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/* compiled from: InitCache.kt */
@DebugMetadata(c = "com.moloco.sdk.internal.services.init.InitCacheImpl$clearAll$2", f = "InitCache.kt", l = {}, m = "invokeSuspend")
public final class ClearAllCacheContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final InitCacheImpl this$0;

    public ClearAllCacheContinuation(InitCacheImpl initCache, Continuation<? super ClearAllCacheContinuation> completion) {
        // The arity of 2 matches Function2's two parameters, the scope and the continuation.
        super(2, (Continuation) completion);
        this.this$0 = initCache;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ClearAllCacheContinuation(this.this$0, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ClearAllCacheContinuation) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in from the caller is rethrown here, so the clear never runs on a
        // failed resumption.
        ResultKt.throwOnFailure(obj);
        // Clearing and committing in one edit removes all keys as a single batch before Unit is
        // returned.
        this.this$0.prefs.edit().clear().commit();
        return Unit.INSTANCE;
    }
}
