/*
 * Runs one deferred action, chosen by the kind code given at construction, against a target that
 * is cast to the type that kind expects. Kinds 0 and 1 hand the target to static helpers. Kind 2
 * deletes every row of the locked_app table for the app lock developer activity. Any other kind
 * adds an OS version row to the init-engine activity's list, refreshes the adapter and scrolls to
 * the new row.
 */
package app.core;

import ads_mobile_sdk.jt1;

import applock.AppLockManager;
import app.database.ClipboardDbHelper;
import app.notification.model.NotificationAction;
import fancy.lib.applock.config.ConfigChangeController;
import fancy.lib.applock.ui.activity.AppLockDeveloperActivity;
import fancy.lib.main.ui.activity.InitEngineActivity;

import fancyclean.security.battery.phonemaster.R;

public final class ActionRunnable implements Runnable {
   public final int kind;
   public final Object target;

   public ActionRunnable(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      // The target must match the kind, or the cast throws ClassCastException when the action
      // runs.
      switch (this.kind) {
         case 0:
            jt1.a((jt1) this.target);
            break;
         case 1:
            com.applovin.impl.k4_2.d((com.applovin.impl.k4_2) this.target);
            break;
         case 2: {
            AppLockDeveloperActivity activity = (AppLockDeveloperActivity) this.target;
            AppLockManager manager = AppLockManager.getInstance(activity);
            // Clears all locked apps and notifies listeners only when something was removed
            if (((ClipboardDbHelper) manager.lockedAppStore.dbHelper).getWritableDatabase().delete("locked_app", null, null) > 0) {
               ConfigChangeController.notifyConfigChanged(4, manager.appContext);
            }
            break;
         }
         default: {
            InitEngineActivity activity = (InitEngineActivity) this.target;
            // Builds the row value, for example "Android 13" when VERSION.RELEASE is "13".
            String s = "Android " + android.os.Build.VERSION.RELEASE;
            activity.items.add(new NotificationAction(activity.getString(R.string.text_system_os_version_label), s));
            activity.adapter.notifyDataSetChanged();
            // After the add, the new row is the last one, so with 5 items the scroll goes to
            // position 4.
            activity.recyclerView.smoothScrollToPosition(activity.adapter.getItemCount() - 1);
         }
      }

   }
}
