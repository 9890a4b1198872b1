/*
 * Holds one value built lazily by TrackerStoreFactory(0), which UserTrackerFactory reads as a
 * TrackerStore.
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class UserTrackerHolder {
   @NotNull
   public static final Lazy serviceProvider = LazyKt.lazy(new TrackerStoreFactory(0));
}
