/*
 * Lazy initializer for ServiceHolder.configProvider: selector 0 builds the ConfigInfoServiceImpl
 * on the application context that getConfigService returns, and any other selector returns
 * ServiceProvider.F0().
 */
package com.moloco.sdk.service_locator;

import android.content.Context;

import com.moloco.sdk.internal.android_context.ApplicationContextProvider;
import com.moloco.sdk.internal.services.ConfigInfoServiceImpl;
import com.unity3d.services.core.di.ServiceProvider;

import kotlin.jvm.functions.Function0;

public final class ServiceProviderFactory implements Function0 {
   public final int selector;

   public ServiceProviderFactory(int selector) {
      this.selector = selector;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.selector) {
         case 0:
            // The context is fetched when getConfigService first resolves, not when ServiceHolder
            // loads.
            Context context = ApplicationContextProvider.get(null);
            result = new ConfigInfoServiceImpl(context);
            break;
         default:
            result = ServiceProvider.F0();
      }

      return result;
   }
}
