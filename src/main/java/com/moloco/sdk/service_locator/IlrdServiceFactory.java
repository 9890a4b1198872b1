/*
 * Builds the IlrdService for ServiceLocator.ilrdProvider on the application context, which is
 * fetched only when that lazy is first read.
 */
package com.moloco.sdk.service_locator;

import android.content.Context;

import com.moloco.sdk.internal.android_context.ApplicationContextProvider;
import com.moloco.sdk.internal.ilrd.IlrdService;

import kotlin.jvm.functions.Function0;

public final class IlrdServiceFactory implements Function0 {
   @Override
   public final Object invoke() {
      Context context = ApplicationContextProvider.get(null);
      return new IlrdService(context);
   }
}
