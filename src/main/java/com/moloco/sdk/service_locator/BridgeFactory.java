/*
 * Lazy initializer for ServiceHolder.userTrackerProvider: selector 0 builds a
 * UserTrackerInfoServiceImpl on the application context, and any other selector returns j4_2.a().
 */
package com.moloco.sdk.service_locator;

import android.content.Context;

import com.inmobi.media.j4_2;
import com.moloco.sdk.internal.android_context.ApplicationContextProvider;
import com.moloco.sdk.internal.services.UserTrackerInfoServiceImpl;

import kotlin.jvm.functions.Function0;

public final class BridgeFactory implements Function0 {
   public final int selector;

   public BridgeFactory(int selector) {
      this.selector = selector;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.selector) {
         case 0:
            // The context is fetched only when the lazy first resolves, not when ServiceHolder is
            // loaded.
            Context context = ApplicationContextProvider.get(null);
            result = new UserTrackerInfoServiceImpl(context);
            break;
         default:
            result = j4_2.a();
      }

      return result;
   }
}
