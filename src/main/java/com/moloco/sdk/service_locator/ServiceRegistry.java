/*
 * Holds a volatile, nullable SdkInstance slot, a singleton INSTANCE, and lazy holders for the init
 * service, the init coordinator and the ad renderer.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.SdkInstance;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ServiceRegistry {
   /**
    * Because the field is volatile, a write from one thread is visible to later reads on other
    * threads; it stays null until something assigns it.
    */
   @Nullable
   public static volatile SdkInstance sdkInstance;
   @NotNull
   public static final ServiceRegistry INSTANCE;
   @NotNull
   public static final Lazy initProvider;
   @NotNull
   public static final Lazy coordinatorProvider;
   @NotNull
   public static final Lazy adRendererProvider;

   static {
      // The static initializer only wraps the factories in Lazy, so loading the class builds none
      // of the three services.
      INSTANCE = new ServiceRegistry();
      initProvider = LazyKt.lazy(new InitServiceFactory());
      coordinatorProvider = LazyKt.lazy(new InitCoordinatorFactory());
      adRendererProvider = LazyKt.lazy(new AdRendererFactory());
   }
}
