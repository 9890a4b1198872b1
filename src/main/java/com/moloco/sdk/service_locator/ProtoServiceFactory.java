/*
 * Creates the ProtoServiceImpl cached in CoreServiceLocator.networkClientProvider, which
 * EventHolder passes to EventContext as its ProtoService.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.proto.ProtoServiceImpl;

import kotlin.jvm.functions.Function0;

public final class ProtoServiceFactory implements Function0 {
   @Override
   public final Object invoke() {
      return new ProtoServiceImpl();
   }
}
