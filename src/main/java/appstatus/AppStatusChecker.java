package appstatus;

import android.content.Context;

import notificationclean.NotificationCleanConfig;

/** Whether the notification cleaner is switched on. */
public final class AppStatusChecker {
    public static boolean check(Context context) {
        return NotificationCleanConfig.isEnabled(context);
    }
}
