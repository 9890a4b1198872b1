/*
 * Holds four process-wide services built lazily. Each Lazy runs its factory on the first getValue
 * and returns the cached object after that.
 */
package com.moloco.sdk.service_locator;

import app.init.c_2;

import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.TransportService;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsHolder {
   @NotNull
   public static final Lazy analyticsProvider = LazyKt.lazy(new MiscServiceFactory(0));
   @NotNull
   public static final Lazy transportProvider = LazyKt.lazy(new ServiceBinderFactory(0));
   @NotNull
   public static final Lazy httpProvider = LazyKt.lazy(new PersistentTransportFactory(0));
   @NotNull
   public static final Lazy storeProvider = LazyKt.lazy(new TransportFactory(0));

   /**
    * Casts the analyticsProvider value to c_2; selector 0 of MiscServiceFactory builds that value
    * from the config info and user tracker info.
    */
   @NotNull
   public static final c_2 getAnalytics() {
      return (c_2)analyticsProvider.getValue();
   }

   /**
    * Reads storeProvider, which TransportFactory builds, as the TransportService;
    * transportProvider instead supplies the TransportInfoService that EventHolder reads directly.
    */
   @NotNull
   public static final TransportService getTransport() {
      return (TransportService)storeProvider.getValue();
   }
}
