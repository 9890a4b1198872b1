/*
 * A Runnable with two jobs, chosen by the constructor. In the first, it loads the junk
 * notification list for the notification clean main presenter and posts it back as a DispatchTask
 * in mode 0 through the presenter's main handler. In the second, it sends the user to the system
 * notification access settings and then starts a guide dialog activity. In the first mode, the
 * load runs on whichever thread runs this task, and the view update runs on the handler's thread.
 */
package app.notification.tasks;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;

import com.welvelix.common.permissionguide.activity.CommonAnimGuideEnableDialogActivity;

import contract.NotificationCleanMainView;

import fancy.lib.notificationclean.ui.presenter.NotificationCleanMainPresenter;

import fancyclean.security.battery.phonemaster.R;

import io.HuaweiPermissionHelper;

import java.util.ArrayList;

import notificationclean.NotificationCleanManager;

public final class NotificationAccessTask implements Runnable {
    // 0: load notifications for the main presenter, 1: open the notification access settings
    public final int mode;
    public final Object target;

    public NotificationAccessTask(NotificationCleanMainPresenter notificationCleanMainPresenter) {
        this.mode = 0;
        this.target = notificationCleanMainPresenter;
    }

    public NotificationAccessTask(HuaweiPermissionHelper huaweiPermissionHelper, Activity activity) {
        this.mode = 1;
        this.target = activity;
    }

    @Override
    public final void run() {
        ArrayList arrayList;
        int mode = this.mode;
        Object obj = this.target;
        switch (mode) {
            case 0:
                NotificationCleanMainPresenter notificationCleanMainPresenter = (NotificationCleanMainPresenter) obj;
                // The presenter's view must be attached here, because its context is fetched
                // without a null check.
                arrayList = NotificationCleanManager.getInstance(((NotificationCleanMainView) notificationCleanMainPresenter.view).getContext()).getJunkNotifications();
                notificationCleanMainPresenter.mainHandler.post(new DispatchTask(notificationCleanMainPresenter, arrayList, 0));
                return;
            default:
                Activity activity = (Activity) obj;
                try {
                    // The standard settings action is tried first. Only if no activity handles it
                    // is the explicit settings component, with a fragment extra, tried instead.
                    activity.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
                } catch (ActivityNotFoundException e) {
                    // Fall back to opening the settings screen directly
                    try {
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$NotificationAccessSettingsActivity"));
                        intent.putExtra(":settings:show_fragment", "NotificationAccessSettings");
                        activity.startActivity(intent);
                    } catch (Exception fallbackException) {
                        // When both attempts fail, the method returns here, so the guide dialog
                        // starts only after one of the settings screens has opened.
                        HuaweiPermissionHelper.logger.error("Device not support Notification Access Settings, e: ", e);
                        return;
                    }
                }
                // The guide message is the find-and-enable string formatted with the app name, and
                // the app name is also passed as a separate argument.
                CommonAnimGuideEnableDialogActivity.start(activity, activity.getString(R.string.dialog_msg_find_and_enable, activity.getString(R.string.app_name)), activity.getString(R.string.app_name), true);
                return;
        }
    }
}
