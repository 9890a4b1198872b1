/*
 * A factory driven by its selector: 0 builds a RecorderContextService from the application context
 * and the metrics recorder, and any other selector returns the result of d_2.b applied to a fixed
 * class-name string.
 */
package com.moloco.sdk.service_locator;

import android.content.Context;

import com.moloco.sdk.acm.recorder.MetricsRecorder;
import com.moloco.sdk.acm.recorder.RecorderProvider;
import com.moloco.sdk.internal.android_context.ApplicationContextProvider;
import com.moloco.sdk.internal.services.RecorderContextService;

import kotlin.jvm.functions.Function0;

import qc0.d_2;

public final class KeyedServiceFactory implements Function0 {
   public final int selector;

   public KeyedServiceFactory(int selector) {
      this.selector = selector;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.selector) {
         case 0:
            Context context = ApplicationContextProvider.get(null);
            // Uses the same recorder accessor as CrashReporterFactory, so both read
            // RecorderProvider.Factory at the moment they are built.
            MetricsRecorder recorder = RecorderProvider.Factory.getRecorder();
            result = new RecorderContextService(context, recorder);
            break;
         default:
            result = d_2.b("io.ktor.client.plugins.SaveBody");
      }

      return result;
   }
}
