package notificationactions;

import android.content.Context;
import android.os.SystemClock;

import permissionutil.PermissionConfig;

import utils.BackgroundTask;

/**
 * Back from the notification-access settings: waits up to 3 s for the system to report the access,
 * publishing each try, and returns whether it was granted.
 */
public final class PermissionCheckWork implements BackgroundTask.Work {
    private static final int TRIES = 10;
    public final Context context;

    public PermissionCheckWork(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Object doWork(BackgroundTask task) {
        for (int i = 1; i <= TRIES; i++) {
            if (PermissionConfig.isNotificationAccessGranted(context) == 1) {
                return Boolean.TRUE;
            }
            task.publishProgress(i);
            SystemClock.sleep(300);
        }
        return Boolean.FALSE;
    }
}
