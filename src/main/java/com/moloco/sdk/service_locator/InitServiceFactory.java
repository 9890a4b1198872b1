/*
 * Builds the InitService held by ServiceRegistry.initProvider around the shared persistent
 * transport from PersistentTransportProvider, the same lazy that the crash and error factories
 * read.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.init.InitService;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportProvider;

import kotlin.jvm.functions.Function0;

public final class InitServiceFactory implements Function0 {
   @Override
   public final Object invoke() {
      PersistentTransport transport = (PersistentTransport)PersistentTransportProvider.transport.getValue();
      return new InitService(transport);
   }
}
