/*
 * Contract for the init cache. The store method records a key together with its mediation info,
 * and clearAll removes every stored entry. Both methods suspend and complete through the
 * continuation they are given.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.publisher.MediationInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InitCache {
    @Nullable
    Object store(@NotNull String key, @NotNull MediationInfo mediationInfo, @NotNull ContinuationImpl continuation);

    @Nullable
    Object clearAll(@NotNull Continuation<? super Unit> continuation);
}
