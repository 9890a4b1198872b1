/*
 * Lazy holders for the analytics, event, lifecycle, error and Ilrd services, with getters for
 * lifecycle and error. The lifecycle factory reads eventProvider and the event factory reads
 * analyticsProvider, so the first getLifecycleService call finishes analytics first, then event,
 * then lifecycle.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.error.ErrorService;
import com.moloco.sdk.internal.services.LifecycleService;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class ServiceLocator {
   @NotNull
   public static final Lazy analyticsProvider = LazyKt.lazy(new AnalyticsServiceFactory(0));
   @NotNull
   public static final Lazy eventProvider = LazyKt.lazy(new EventServiceFactory());
   @NotNull
   public static final Lazy lifecycleProvider = LazyKt.lazy(new LifecycleServiceFactory());
   @NotNull
   public static final Lazy errorProvider = LazyKt.lazy(new ErrorReporterFactory());
   @NotNull
   public static final Lazy ilrdProvider = LazyKt.lazy(new IlrdServiceFactory());

   @NotNull
   public static final LifecycleService getLifecycleService() {
      return (LifecycleService)lifecycleProvider.getValue();
   }

   /**
    * Returns the cached ErrorServiceImpl, which is built on the first call from ConfigHolder and
    * the shared network client and transport.
    */
   @NotNull
   public static final ErrorService getErrorService() {
      return (ErrorService)errorProvider.getValue();
   }
}
