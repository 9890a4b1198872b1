/*
 * Deferred action that calls one of two static helpers with a target and a payload chosen by kind:
 * kind 0 passes a String payload to jt1.a, and any other kind passes a WebView to k4_2.c.
 */
package app.core;

import ads_mobile_sdk.jt1;

import android.webkit.WebView;

public final class DispatchRunnable implements Runnable {
   public final int kind;
   public final Object target;
   public final Object payload;

   public DispatchRunnable(int kind, Object target, Object payload) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            jt1.a((jt1) this.target, (String) this.payload);
            break;
         default:
            com.applovin.impl.k4_2.c((com.applovin.impl.k4_2) this.target, (WebView) this.payload);
      }

   }
}
