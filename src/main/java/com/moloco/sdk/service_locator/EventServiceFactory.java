/*
 * Builds the EventService for ServiceLocator.eventProvider from the analytics service in
 * ServiceLocator and the shared network client. LifecycleServiceFactory reads eventProvider, so
 * building the lifecycle service builds this first.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.EventService;
import com.moloco.sdk.internal.services.NetworkClient;
import com.moloco.sdk.internal.services.analytics.AnalyticsService;

import kotlin.jvm.functions.Function0;

public final class EventServiceFactory implements Function0 {
   @Override
   public final Object invoke() {
      AnalyticsService analytics = (AnalyticsService)ServiceLocator.analyticsProvider.getValue();
      NetworkClient networkClient = CoreServiceLocator.getNetworkClient();
      return new EventService(analytics, networkClient);
   }
}
