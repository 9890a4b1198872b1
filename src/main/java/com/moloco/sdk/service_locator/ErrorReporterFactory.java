/*
 * Builds the ErrorServiceImpl for ServiceLocator.errorProvider from the shared ConfigService in
 * ConfigHolder and an ErrorReportingApi over the shared network client and persistent transport.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.error.ErrorServiceImpl;
import com.moloco.sdk.internal.error.api.ErrorReportingApi;
import com.moloco.sdk.internal.services.NetworkClient;
import com.moloco.sdk.internal.services.config.ConfigService;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportProvider;

import kotlin.jvm.functions.Function0;

public final class ErrorReporterFactory implements Function0 {
   @Override
   public final Object invoke() {
      // The cast assumes the ConfigHolder value is a ConfigService; any other type throws
      // ClassCastException here on the first access to the error service.
      ConfigService config = (ConfigService)ConfigHolder.configProvider.getValue();
      NetworkClient networkClient = CoreServiceLocator.getNetworkClient();
      PersistentTransport transport = (PersistentTransport)PersistentTransportProvider.transport.getValue();
      ErrorReportingApi api = new ErrorReportingApi(networkClient, transport);
      return new ErrorServiceImpl(config, api);
   }
}
