/*
 * Lazy initializer for ServiceHolder.providerLookupProvider: selector 0 builds a
 * ProviderLookupService on the application context, and any other selector returns
 * ServiceProvider.l0().
 */
package com.moloco.sdk.service_locator;

import android.content.Context;

import com.moloco.sdk.internal.android_context.ApplicationContextProvider;
import com.moloco.sdk.internal.services.ProviderLookupService;
import com.unity3d.services.core.di.ServiceProvider;

import kotlin.jvm.functions.Function0;

public final class ServiceProviderLookupFactory implements Function0 {
   public final int selector;

   public ServiceProviderLookupFactory(int selector) {
      this.selector = selector;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.selector) {
         case 0:
            // The context is fetched only on the first read of providerLookupProvider.
            Context context = ApplicationContextProvider.get(null);
            result = new ProviderLookupService(context);
            break;
         default:
            result = ServiceProvider.l0();
      }

      return result;
   }
}
