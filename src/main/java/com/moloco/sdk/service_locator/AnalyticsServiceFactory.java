/*
 * A Function0 factory whose selector field picks what invoke builds.
 * ServiceLocator.analyticsProvider uses selector 0, which wires the transport, a new event context
 * and the shared event queue into an AnalyticsServiceImpl.
 */
package com.moloco.sdk.service_locator;

import com.inmobi.media.h9_2;
import com.moloco.sdk.internal.services.analytics.AnalyticsServiceImpl;
import com.moloco.sdk.internal.services.events.EventContext;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.EventQueueService;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.TransportService;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

import kotlin.jvm.functions.Function0;

public final class AnalyticsServiceFactory implements Function0 {
   public final int selector;

   public AnalyticsServiceFactory(int selector) {
      this.selector = selector;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.selector) {
         case 0:
            // Reading these lazies may construct them now, so the first analytics request can also
            // build the transport, the services EventContext needs and the event queue.
            TransportService transport = AnalyticsHolder.getTransport();
            // createEventService returns a new EventContext on every call; only its dependencies
            // are cached.
            EventContext eventContext = EventHolder.createEventService();
            EventQueueService eventQueue = (EventQueueService)EventHolder.eventQueueProvider.getValue();
            result = new AnalyticsServiceImpl(transport, eventContext, eventQueue);
            break;
         case 1:
            result = HandleInvocationsFromAdViewer.C();
            break;
         // Any selector other than 0 or 1 lands here.
         default:
            result = h9_2.a();
      }

      return result;
   }
}
