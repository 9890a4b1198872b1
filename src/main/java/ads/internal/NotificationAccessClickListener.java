/*
 * Click handler with three actions, chosen by kind. Kind 0 passes a Function1 target and the view
 * to Ug.e. Kind 1 runs a VideoCompressingActivity's cancelAction. Any other kind sends the user
 * from NotificationCleanMainActivity to the system notification access settings. That last path
 * tries the public settings action first and then a direct settings component, and finishes the
 * activity if neither opens. After a successful launch it sets a preference flag and posts a
 * follow-up task on the activity's main handler.
 */
package ads.internal;

import app.ads2.AdsManager;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.inmobi.media.Ug;

import fancy.lib.notificationclean.ui.activity.NotificationCleanMainActivity;
import fancy.lib.videocompress.ui.activity.VideoCompressingActivity;

import functions.Function1;

import listeners.TaskRunnable;

import logging.Logger;

import notificationaccess.LogHolder;

public final class NotificationAccessClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NotificationAccessClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Ug.e((Function1) target, view);
                return;
            case 1:
                ((VideoCompressingActivity) target).cancelAction.run();
                return;
            default:
                NotificationCleanMainActivity notificationCleanMainActivity = (NotificationCleanMainActivity) target;
                Logger logger = NotificationCleanMainActivity.LOG;
                Logger logger2 = LogHolder.LOG;
                boolean started = false;
                ActivityNotFoundException notFoundException = null;
                try {
                    Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                    // Both launch attempts use request code 101, so the activity receives the same
                    // code in its result whichever intent opened the screen.
                    notificationCleanMainActivity.startActivityForResult(intent, 101);
                    AdsManager.getInstance().getClass();
                    // The start time is marked only after startActivityForResult has returned
                    // without throwing.
                    AdsManager.markStartTime();
                    started = true;
                } catch (ActivityNotFoundException e) {
                    notFoundException = e;
                }
                // started is still false here only when no activity handled the standard settings
                // action.
                if (!started) {
                    // Fall back to opening the settings screen component directly
                    try {
                        Intent intent2 = new Intent();
                        // The intent names the notification access screen of the platform Settings
                        // app directly, and the extra asks it to show the
                        // "NotificationAccessSettings" fragment.
                        intent2.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$NotificationAccessSettingsActivity"));
                        intent2.putExtra(":settings:show_fragment", "NotificationAccessSettings");
                        notificationCleanMainActivity.startActivityForResult(intent2, 101);
                        AdsManager.getInstance().getClass();
                        AdsManager.markStartTime();
                        started = true;
                    } catch (Exception e) {
                        String message = "Device not support Notification Access Settings, e: ";
                        logger2.error(message, e);
                    }
                }
                if (!started) {
                    NotificationCleanMainActivity.LOG.debug("Failed to find Notification Access Permissions");
                    // When neither intent can be opened, the activity closes itself, and neither
                    // the preference nor the delayed task is touched.
                    notificationCleanMainActivity.finish();
                    return;
                }
                // Mode 0 is Context.MODE_PRIVATE. The "should_jump_notification_list" flag is
                // stored in the "notification_clean" preferences only after a settings screen was
                // actually launched.
                SharedPreferences sharedPreferences = notificationCleanMainActivity.getSharedPreferences("notification_clean", 0);
                SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
                if (edit != null) {
                    edit.putBoolean("should_jump_notification_list", true);
                    edit.apply();
                }
                // TaskRunnable kind 4, bound to this activity, runs 200 ms later on mainHandler,
                // after the settings launch has been issued.
                notificationCleanMainActivity.mainHandler.postDelayed(new TaskRunnable(notificationCleanMainActivity, 4), 200L);
                return;
        }
    }
}
