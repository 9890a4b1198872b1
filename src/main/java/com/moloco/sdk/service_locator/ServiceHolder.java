/*
 * Lazy holders for config, user tracker, storage, job, logger, provider lookup and session
 * services, each built on the application context when first read and reused after that. Many
 * factories in this package call the two getters, so these services sit at the base of the
 * dependency chain.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.ConfigInfoService;
import com.moloco.sdk.internal.services.UserTrackerInfoService;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class ServiceHolder {
   @NotNull
   public static final Lazy configProvider = LazyKt.lazy(new ServiceProviderFactory(0));
   @NotNull
   public static final Lazy userTrackerProvider = LazyKt.lazy(new BridgeFactory(0));
   /**
    * Holds the DeviceStorageService built by StorageFactory selector 0.
    */
   @NotNull
   public static final Lazy bridgeProvider = LazyKt.lazy(new StorageFactory(0));
   @NotNull
   public static final Lazy jobProvider = LazyKt.lazy(new JobServiceFactory());
   @NotNull
   public static final Lazy loggerProvider = LazyKt.lazy(new LoggerFactory(0));
   /**
    * Holds the ProviderLookupService built by ServiceProviderLookupFactory selector 0.
    */
   @NotNull
   public static final Lazy providerLookupProvider = LazyKt.lazy(new ServiceProviderLookupFactory(0));
   @NotNull
   public static final Lazy sessionProvider = LazyKt.lazy(new SessionFactory());

   @NotNull
   public static final ConfigInfoService getConfigService() {
      return (ConfigInfoService)configProvider.getValue();
   }

   @NotNull
   public static final UserTrackerInfoService getUserTrackerService() {
      return (UserTrackerInfoService)userTrackerProvider.getValue();
   }
}
