/*
 * Lazy initializer for ServiceHolder.loggerProvider: selector 0 creates a LoggerService on the
 * application context, and any other selector returns HandleInvocationsFromAdViewer.n().
 */
package com.moloco.sdk.service_locator;

import android.content.Context;

import com.moloco.sdk.internal.android_context.ApplicationContextProvider;
import com.moloco.sdk.internal.services.LoggerService;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

import kotlin.jvm.functions.Function0;

public final class LoggerFactory implements Function0 {
   public final int selector;

   public LoggerFactory(int selector) {
      this.selector = selector;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.selector) {
         case 0:
            // The context is looked up only when the logger lazy first resolves.
            Context context = ApplicationContextProvider.get(null);
            result = new LoggerService(context);
            break;
         default:
            result = HandleInvocationsFromAdViewer.n();
      }

      return result;
   }
}
