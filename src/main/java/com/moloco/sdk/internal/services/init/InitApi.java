/*
 * Declares the suspending init request: a key, optional mediation info and a recorder for call
 * metrics, with the result delivered through the continuation.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.acm.recorder.ApiCallRecorder;
import com.moloco.sdk.publisher.MediationInfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InitApi {
    @Nullable
    Object invoke(@NotNull String key, @Nullable MediationInfo mediationInfo, @NotNull ApiCallRecorder recorder, @NotNull ContinuationImpl continuation);
}
