/*
 * Builds the InitCoordinator for ServiceRegistry.coordinatorProvider from the user tracker info,
 * config info, user tracker service and analytics kept in other holders. Each getter resolves a
 * lazy, so the first access to the coordinator can construct all four dependencies and the
 * services they depend on.
 */
package com.moloco.sdk.service_locator;

import app.init.c_2;

import com.moloco.sdk.internal.services.ConfigInfoService;
import com.moloco.sdk.internal.services.UserTrackerInfoService;
import com.moloco.sdk.internal.services.init.InitCoordinator;
import com.moloco.sdk.internal.services.usertracker.UserTrackerService;

import kotlin.jvm.functions.Function0;

public final class InitCoordinatorFactory implements Function0 {
   @Override
   public final Object invoke() {
      UserTrackerInfoService userTrackerInfoService = ServiceHolder.getUserTrackerService();
      ConfigInfoService configInfoService = ServiceHolder.getConfigService();
      UserTrackerService userTrackerService = (UserTrackerService)EventHolder.userTrackerServiceProvider.getValue();
      c_2 analytics = AnalyticsHolder.getAnalytics();
      return new InitCoordinator(userTrackerInfoService, configInfoService, userTrackerService, analytics);
   }
}
