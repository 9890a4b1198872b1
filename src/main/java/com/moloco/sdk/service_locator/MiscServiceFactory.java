/*
 * A factory driven by its selector. AnalyticsHolder uses selector 0, which reads the current
 * config and user tracker info and passes an HttpConfig built from them to l.a. Selectors 1 and 2
 * return HandleInvocationsFromAdViewer.f() and a new empty LinkedHashMap, and any other selector
 * returns a fixed message string.
 */
package com.moloco.sdk.service_locator;

import app.init.l;

import com.moloco.sdk.internal.http.HttpConfig;
import com.moloco.sdk.internal.services.ConfigInfo;
import com.moloco.sdk.internal.services.UserTrackerInfo;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import app.mraid.h_2;

public final class MiscServiceFactory implements Function0 {
   public final int selector;

   public MiscServiceFactory(int selector) {
      this.selector = selector;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.selector) {
         case 0:
            // Each info service is invoked once here, so the HttpConfig keeps the values current
            // when analyticsProvider first resolves and does not see later changes.
            ConfigInfo configInfo = ServiceHolder.getConfigService().invoke();
            UserTrackerInfo userTrackerInfo = ServiceHolder.getUserTrackerService().invoke();
            result = l.a(new HttpConfig(0, configInfo, userTrackerInfo));
            break;
         case 1:
            result = HandleInvocationsFromAdViewer.f();
            break;
         case 2:
            result = new LinkedHashMap<>();
            break;
         default:
            // h_2.t is read and its value discarded; reading a static field initializes h_2 if
            // that has not happened yet.
            int ignored = h_2.t;
            result = "Callback - can't parse privacy sheet";
      }

      return result;
   }
}
