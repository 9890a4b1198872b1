/*
 * Runs one of several UI tasks chosen by kind against target, whose runtime type must match that
 * kind. Kinds 0 to 2 pass target to a static helper. Kind 3 offers the float-window grant dialog
 * on the app lock screen. Any other kind adds a storage-used row to the init engine list and
 * scrolls to it.
 */
package app.task;

import androidx.fragment.app.FragmentActivity;

import app.launch.PermissionUtils;

import com.applovin.impl.k6_2;
import com.inmobi.media.W1;
import com.vungle.ads.internal.util.y_2;

import app.notification.model.NotificationAction;

import fancy.lib.applock.ui.activity.AppLockMainActivity;
import fancy.lib.main.ui.activity.InitEngineActivity;

import fancyclean.security.battery.phonemaster.R;

import text.StringConcat;

import theme.ThemeHelper;

import callback.Action;

public final class UiTaskRunnable implements Runnable {

    public final int kind; // selects the task that run() performs
    public final Object target;

    public UiTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                y_2.b((Action) target);
                break;
            case 1:
                k6_2.g((k6_2) target);
                break;
            case 2:
                W1.a((W1) target);
                break;
            case 3:
                FragmentActivity activity = (AppLockMainActivity) target;
                // The tag lookup uses the same tag the dialog is shown with, which keeps a second
                // run from stacking another dialog.
                if (!PermissionUtils.isCheckPassedFor8(activity) && activity.getSupportFragmentManager().findFragmentByTag("GrantFloatWindowDialogFragment") == null) {
                    AppLockMainActivity.GrantFloatWindowDialogFragment fragment = new AppLockMainActivity.GrantFloatWindowDialogFragment();
                    fragment.showSafely(activity, "GrantFloatWindowDialogFragment");
                }
                break;
            default:
                InitEngineActivity act = (InitEngineActivity) target;
                act.items.add(new NotificationAction(act.getString(R.string.text_title_storage_used), StringConcat.concat(ThemeHelper.getUsedPercent(), "%")));
                // Notifying first makes the new row count, so the scroll target getItemCount() - 1
                // is that row.
                act.adapter.notifyDataSetChanged();
                act.recyclerView.smoothScrollToPosition(act.adapter.getItemCount() - 1);
                break;
        }
    }
}
