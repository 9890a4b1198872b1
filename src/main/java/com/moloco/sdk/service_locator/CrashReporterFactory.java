/*
 * Builds the CrashReporter for CrashHolder from a CrashHandler. The handler gets one
 * DefaultCrashFilter, an error reporting API over the shared network client and persistent
 * transport, and the metrics recorder. Reading the network client and the transport here
 * constructs them if no earlier read has.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.acm.recorder.MetricsRecorder;
import com.moloco.sdk.acm.recorder.RecorderProvider;
import com.moloco.sdk.internal.error.api.ErrorReportingApi;
import com.moloco.sdk.internal.error.crash.CrashHandler;
import com.moloco.sdk.internal.error.crash.CrashReporter;
import com.moloco.sdk.internal.error.crash.filters.DefaultCrashFilter;
import com.moloco.sdk.internal.services.NetworkClient;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportProvider;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class CrashReporterFactory implements Function0 {
   @Override
   public final Object invoke() {
      // listOf with one element gives a fixed list holding the single filter.
      List filters = CollectionsKt.listOf(new DefaultCrashFilter());
      NetworkClient networkClient = CoreServiceLocator.getNetworkClient();
      PersistentTransport transport = (PersistentTransport)PersistentTransportProvider.transport.getValue();
      // This ErrorReportingApi is a fresh one, separate from the one ErrorReporterFactory builds,
      // though both wrap the same cached client and transport.
      ErrorReportingApi api = new ErrorReportingApi(networkClient, transport);
      MetricsRecorder recorder = RecorderProvider.Factory.getRecorder();
      CrashHandler handler = new CrashHandler(filters, api, recorder);
      return new CrashReporter(handler);
   }
}
