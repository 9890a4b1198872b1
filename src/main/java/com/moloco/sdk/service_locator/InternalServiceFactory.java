/*
 * Lazy initializer for CoreServiceLocator.rendererConfigProvider: selector 0 creates the
 * DefaultConfigProvider that getConfigProvider returns, and any other selector returns
 * HandleInvocationsFromAdViewer.r().
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.DefaultConfigProvider;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

import kotlin.jvm.functions.Function0;

public final class InternalServiceFactory implements Function0 {
   public final int selector;

   public InternalServiceFactory(int selector) {
      this.selector = selector;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.selector) {
         case 0:
            result = new DefaultConfigProvider();
            break;
         default:
            result = HandleInvocationsFromAdViewer.r();
      }

      return result;
   }
}
