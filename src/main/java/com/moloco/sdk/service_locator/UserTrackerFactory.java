/*
 * Lazy initializer for EventHolder.userTrackerProvider: selector 0 wraps the TrackerStore from
 * UserTrackerHolder in a UserTrackerImpl, and any other selector returns He.b().
 */
package com.moloco.sdk.service_locator;

import com.inmobi.media.He;
import com.moloco.sdk.internal.services.TrackerStore;
import com.moloco.sdk.internal.services.usertracker.UserTrackerImpl;

import kotlin.jvm.functions.Function0;

public final class UserTrackerFactory implements Function0 {
   public final int selector;

   public UserTrackerFactory(int selector) {
      this.selector = selector;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.selector) {
         case 0:
            // Reading serviceProvider here builds the tracker store first if nothing has built it
            // yet.
            TrackerStore store = (TrackerStore)UserTrackerHolder.serviceProvider.getValue();
            result = new UserTrackerImpl(store);
            break;
         default:
            result = He.b();
      }

      return result;
   }
}
