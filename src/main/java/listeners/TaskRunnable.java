package listeners;

import android.view.View;
import android.widget.RatingBar;

import com.ironsource.Nd;
import com.welvelix.common.ui.dialog.RateStarsDialog;

import fancy.lib.notificationclean.ui.activity.NotificationCleanMainActivity;

import app.launch.PermissionUtils;

import notificationclean.NotificationCleanManager;

import permissionutil.PermissionConfig;

/**
 * kind 0 resets the rate dialog, kind 1 runs Nd.j, and any other value enables notification
 * cleaning once notification access is granted.
 */
public final class TaskRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                RateStarsDialog.AnimationCallback task = (RateStarsDialog.AnimationCallback) target;

                // See if dialog is still there
                RateStarsDialog dialog = task.outer;
                RatingBar ratingBar = dialog.ratingBar;
                // Both the rating reset and the animating flag depend on ratingBar. If it is null,
                // animating stays true and ActionClickListener keeps ignoring the rate button.
                if (ratingBar != null) {
                    ratingBar.setRating(0.0f);
                    dialog.animating = false;
                }
                break;
            case 1:
                Nd.j((Nd) target);
                break;
            default:
                NotificationCleanMainActivity activity = (NotificationCleanMainActivity) target;
                // Nothing happens until access is granted; then reporting and enabling happen even
                // while finishing, and only the view updates are skipped.
                if (PermissionConfig.isNotificationAccessGranted(activity) != 1) {
                    return;
                }
                PermissionUtils.reportPermissionRequest("Notification4NC", true);
                NotificationCleanManager.getInstance(activity).enable();
                if (!activity.isFinishing()) {
                    activity.grantUsageView.setVisibility(View.GONE);
                    activity.setupTitleBar();
                }
        }
    }
}
