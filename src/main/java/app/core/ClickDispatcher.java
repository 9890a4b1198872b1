/*
 * Click listener that forwards each click and its view to one of two static handlers chosen by
 * kind: kind 0 goes to gu_2.a, and any other kind goes to NativeAd.b.
 */
package app.core;

import android.view.View;

import com.vungle.ads.NativeAd;

public final class ClickDispatcher implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public ClickDispatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0:
            ads_mobile_sdk.gu_2.a((ads_mobile_sdk.gu_2) this.target, view);
            break;
         default:
            NativeAd.b((NativeAd) this.target, view);
      }

   }
}
