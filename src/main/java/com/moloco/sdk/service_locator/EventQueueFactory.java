/*
 * Lazy initializer for EventHolder.eventQueueProvider: selector 0 builds an EventQueue, and any
 * other selector returns He.f().
 */
package com.moloco.sdk.service_locator;

import com.inmobi.media.He;
import com.moloco.sdk.internal.services.events.DefaultEventSource;
import com.moloco.sdk.internal.services.events.EventQueue;

import kotlin.jvm.functions.Function0;

public final class EventQueueFactory implements Function0 {
   public final int selector;

   public EventQueueFactory(int selector) {
      this.selector = selector;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.selector) {
         case 0:
            EventQueue eventQueue = new EventQueue();
            // The source is assigned before the queue is returned, so no caller receives a queue
            // from this factory with the source unset.
            eventQueue.source = DefaultEventSource.INSTANCE;
            result = eventQueue;
            break;
         default:
            result = He.f();
      }

      return result;
   }
}
