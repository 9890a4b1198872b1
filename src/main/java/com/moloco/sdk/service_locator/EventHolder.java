/*
 * Holds lazily built user tracker, user tracker service and event queue instances, and assembles
 * an EventContext from services spread across the other holders. The user tracker service depends
 * on userTrackerProvider, which in turn reads UserTrackerHolder, so the first read of
 * userTrackerServiceProvider builds that whole chain.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.JobService;
import com.moloco.sdk.internal.services.StorageService;
import com.moloco.sdk.internal.services.TransportInfoService;
import com.moloco.sdk.internal.services.events.EventContext;
import com.moloco.sdk.internal.services.proto.ProtoService;
import com.moloco.sdk.internal.services.usertracker.UserTrackerService;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.EventQueueService;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class EventHolder {
   @NotNull
   public static final Lazy userTrackerProvider = LazyKt.lazy(new UserTrackerFactory(0));
   @NotNull
   public static final Lazy userTrackerServiceProvider = LazyKt.lazy(new UserTrackerServiceFactory(0));
   @NotNull
   public static final Lazy eventQueueProvider = LazyKt.lazy(new EventQueueFactory(0));

   /**
    * Creates a new EventContext on each call, but every argument comes from a cached lazy, so
    * repeated calls share the same services; the first call may construct any of them.
    */
   @NotNull
   public static final EventContext createEventService() {
      return new EventContext(ServiceHolder.getConfigService(),
         (TransportInfoService)AnalyticsHolder.transportProvider.getValue(), ServiceHolder.getUserTrackerService(),
         (JobService)ServiceHolder.jobProvider.getValue(),
         (UserTrackerService)userTrackerServiceProvider.getValue(),
         (StorageService)CoreServiceLocator.configProvider.getValue(),
         (ProtoService)CoreServiceLocator.networkClientProvider.getValue(),
         (EventQueueService)eventQueueProvider.getValue());
   }
}
