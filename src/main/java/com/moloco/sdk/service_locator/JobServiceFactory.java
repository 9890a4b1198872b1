/*
 * Builds the JobServiceImpl for ServiceHolder.jobProvider on the application context;
 * EventHolder.createEventService passes it into every EventContext it creates.
 */
package com.moloco.sdk.service_locator;

import android.content.Context;

import com.moloco.sdk.internal.android_context.ApplicationContextProvider;
import com.moloco.sdk.internal.services.JobServiceImpl;

import kotlin.jvm.functions.Function0;

public final class JobServiceFactory implements Function0 {
   @Override
   public final Object invoke() {
      Context context = ApplicationContextProvider.get(null);
      return new JobServiceImpl(context);
   }
}
