/*
 * Holds the single CrashReporter, built lazily by CrashReporterFactory on first access.
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class CrashHolder {
   @NotNull
   public static final Lazy crashReporterProvider = LazyKt.lazy(new CrashReporterFactory());
}
