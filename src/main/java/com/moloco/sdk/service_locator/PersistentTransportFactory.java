/*
 * A factory driven by its selector. AnalyticsHolder.httpProvider uses selector 0, which builds a
 * TransportStorage on the application context; selector 1 returns He.e(), and any other selector
 * returns a fixed callback string.
 */
package com.moloco.sdk.service_locator;

import android.content.Context;

import com.inmobi.media.He;
import com.moloco.sdk.internal.android_context.ApplicationContextProvider;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.TransportStorage;

import kotlin.jvm.functions.Function0;

public final class PersistentTransportFactory implements Function0 {
   public final int selector;

   public PersistentTransportFactory(int selector) {
      this.selector = selector;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.selector) {
         case 0:
            // The context is fetched only when httpProvider first resolves.
            Context context = ApplicationContextProvider.get(null);
            result = new TransportStorage(context);
            break;
         case 1:
            result = He.e();
            break;
         default:
            result = "Callback - onClose";
      }

      return result;
   }
}
