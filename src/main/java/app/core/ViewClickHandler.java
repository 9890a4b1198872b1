/*
 * Click listener chosen by kind: kind 0 forwards the click to gu_2.b, and any other kind handles a
 * click on the license upgrade activity.
 */
package app.core;

import android.view.KeyEvent;
import android.view.View;

import app.launch.ProVersionChecker;
import fancy.lib.main.ui.activity.AppLicenseUpgradeActivity;

public final class ViewClickHandler implements View.OnClickListener {
   public final int kind;
   public final KeyEvent.Callback target;

   public ViewClickHandler(KeyEvent.Callback target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0:
            ads_mobile_sdk.gu_2.b((ads_mobile_sdk.gu_2) this.target, view);
            break;
         default:
            AppLicenseUpgradeActivity activity = (AppLicenseUpgradeActivity) this.target;
            // A pro user closes the activity at once. Other users get a confirm-exit dialog, which
            // is shown under a fixed fragment tag. The target must be an AppLicenseUpgradeActivity
            // for this branch.
            if (ProVersionChecker.isPro(activity)) {
               activity.finish();
            } else {
               (new AppLicenseUpgradeActivity.ConfirmExitDialogFragment()).showSafely(activity, "ConfirmExitLicenseUpgradeDialogFragment");
            }
      }

   }
}
