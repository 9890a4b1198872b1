/*
 * Lazy holders for networking, storage, proto and renderer services, plus a method that builds a
 * renderer. Match each field by the factory it wraps: sessionStoreProvider holds the
 * NetworkClientImpl, networkClientProvider holds the ProtoServiceImpl that EventHolder reads as a
 * ProtoService, and configProvider holds the StorageServiceImpl read as a StorageService.
 */
package com.moloco.sdk.service_locator;

import android.content.Context;

import com.moloco.sdk.internal.ConfigProvider;
import com.moloco.sdk.internal.android_context.ApplicationContextProvider;
import com.moloco.sdk.internal.services.NetworkClient;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRenderer;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class CoreServiceLocator {
   @NotNull
   public static final Lazy sessionStoreProvider = LazyKt.lazy(new NetworkServiceFactory());
   @NotNull
   public static final Lazy networkClientProvider = LazyKt.lazy(new ProtoServiceFactory());
   @NotNull
   public static final Lazy configProvider = LazyKt.lazy(new StorageServiceFactory());
   /**
    * Holds the DefaultConfigProvider that getConfigProvider returns.
    */
   @NotNull
   public static final Lazy rendererConfigProvider = LazyKt.lazy(new InternalServiceFactory(0));
   @NotNull
   public static final Lazy rendererProvider = LazyKt.lazy(new RendererFactory(0));

   /**
    * Builds a new AdRenderer on the application context on every call, unlike rendererProvider,
    * whose value is cached.
    */
   @NotNull
   public static final AdRenderer createRenderer() {
      Context context = ApplicationContextProvider.get(null);
      return new AdRenderer(context);
   }

   /**
    * Returns the shared NetworkClientImpl from sessionStoreProvider; the crash, error and event
    * service factories call this.
    */
   @NotNull
   public static final NetworkClient getNetworkClient() {
      return (NetworkClient)sessionStoreProvider.getValue();
   }

   @NotNull
   public static final ConfigProvider getConfigProvider() {
      return (ConfigProvider)rendererConfigProvider.getValue();
   }
}
