/*
 * Builds the LifecycleServiceImpl behind ServiceLocator.getLifecycleService from d0_2.i.f and the
 * cached EventService, so the first access to the lifecycle service also builds the event and
 * analytics services.
 */
package com.moloco.sdk.service_locator;

import androidx.lifecycle.d0_2;

import com.moloco.sdk.internal.services.EventService;
import com.moloco.sdk.internal.services.LifecycleServiceImpl;

import kotlin.jvm.functions.Function0;

public final class LifecycleServiceFactory implements Function0 {
   @Override
   public final Object invoke() {
      EventService eventService = (EventService)ServiceLocator.eventProvider.getValue();
      return new LifecycleServiceImpl(d0_2.i.f, eventService);
   }
}
