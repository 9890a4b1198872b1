/*
 * Creates the NetworkClientImpl that CoreServiceLocator.sessionStoreProvider caches and
 * getNetworkClient returns.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.NetworkClientImpl;

import kotlin.jvm.functions.Function0;

public final class NetworkServiceFactory implements Function0 {
   @Override
   public final Object invoke() {
      return new NetworkClientImpl();
   }
}
