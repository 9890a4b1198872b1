/*
 * Lazy initializer for ServiceHolder.bridgeProvider: selector 0 builds a DeviceStorageService on
 * the application context, and any other selector returns HandleInvocationsFromAdViewer.h().
 */
package com.moloco.sdk.service_locator;

import android.content.Context;

import com.moloco.sdk.internal.android_context.ApplicationContextProvider;
import com.moloco.sdk.internal.services.DeviceStorageService;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

import kotlin.jvm.functions.Function0;

public final class StorageFactory implements Function0 {
   public final int selector;

   public StorageFactory(int selector) {
      this.selector = selector;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.selector) {
         case 0:
            // The context is fetched only on the first read of bridgeProvider.
            Context context = ApplicationContextProvider.get(null);
            result = new DeviceStorageService(context);
            break;
         default:
            result = HandleInvocationsFromAdViewer.h();
      }

      return result;
   }
}
