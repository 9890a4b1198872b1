/*
 * Declares a suspending lookup of a user identifier, with the value delivered through the given
 * continuation.
 */
package com.moloco.sdk.internal.services.usertracker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UserTrackerService {
    @Nullable
    Object getIdentifier(@NotNull ContinuationImpl continuation);
}
