/*
 * A factory driven by its selector. AnalyticsHolder.transportProvider uses selector 0, which
 * builds a TransportInfoServiceImpl from the application context and the shared user tracker info
 * service; selector 1 returns HandleInvocationsFromAdViewer.N(), and any other selector returns
 * He.a().
 */
package com.moloco.sdk.service_locator;

import android.content.Context;

import com.inmobi.media.He;
import com.moloco.sdk.internal.android_context.ApplicationContextProvider;
import com.moloco.sdk.internal.services.TransportInfoServiceImpl;
import com.moloco.sdk.internal.services.UserTrackerInfoService;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

import kotlin.jvm.functions.Function0;

public final class ServiceBinderFactory implements Function0 {
   public final int selector;

   public ServiceBinderFactory(int selector) {
      this.selector = selector;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.selector) {
         case 0:
            Context context = ApplicationContextProvider.get(null);
            // Resolving the user tracker info lazy here means the first access to transport info
            // also builds that service if nothing has built it yet.
            UserTrackerInfoService userTrackerService = ServiceHolder.getUserTrackerService();
            result = new TransportInfoServiceImpl(context, userTrackerService);
            break;
         case 1:
            result = HandleInvocationsFromAdViewer.N();
            break;
         default:
            result = He.a();
      }

      return result;
   }
}
