/*
 * Builds the SessionService cached in ServiceHolder.sessionProvider, using the application context
 * read when that lazy first resolves.
 */
package com.moloco.sdk.service_locator;

import android.content.Context;

import com.moloco.sdk.internal.android_context.ApplicationContextProvider;
import com.moloco.sdk.internal.services.SessionService;

import kotlin.jvm.functions.Function0;

public final class SessionFactory implements Function0 {
   @Override
   public final Object invoke() {
      Context context = ApplicationContextProvider.get(null);
      return new SessionService(context);
   }
}
