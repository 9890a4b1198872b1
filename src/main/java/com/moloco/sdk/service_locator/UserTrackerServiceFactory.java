/*
 * Lazy initializer for EventHolder.userTrackerServiceProvider: selector 0 builds a
 * UserTrackerServiceImpl from a new TrackerIdProvider and the cached UserTracker, and any other
 * selector returns He.c().
 */
package com.moloco.sdk.service_locator;

import com.inmobi.media.He;
import com.moloco.sdk.internal.services.usertracker.TrackerIdProvider;
import com.moloco.sdk.internal.services.usertracker.UserTracker;
import com.moloco.sdk.internal.services.usertracker.UserTrackerServiceImpl;

import kotlin.jvm.functions.Function0;

public final class UserTrackerServiceFactory implements Function0 {
   public final int selector;

   public UserTrackerServiceFactory(int selector) {
      this.selector = selector;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.selector) {
         case 0:
            // A fresh TrackerIdProvider is created on each invoke, but the lazy calls invoke once,
            // so the cached service keeps a single provider for its lifetime.
            TrackerIdProvider nativeParser = new TrackerIdProvider();
            UserTracker userTracker = (UserTracker)EventHolder.userTrackerProvider.getValue();
            result = new UserTrackerServiceImpl(nativeParser, userTracker);
            break;
         default:
            result = He.c();
      }

      return result;
   }
}
