package startup;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.service.notification.NotificationListenerService;

import fancy.lib.application.ApplicationDelegateManager;

/**
 * Start-up step run when notification access is granted and the notification cleaner is on: asks
 * the system to bind the cleaner's notification listener again.
 */
public final class PushBootstrapTask implements Runnable {
    public final ApplicationDelegateManager manager;
    public final int kind;

    public PushBootstrapTask(ApplicationDelegateManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        Context context = manager.application;
        if (Build.VERSION.SDK_INT >= 24) {
            NotificationListenerService.requestRebind(new ComponentName(context.getPackageName(),
                    "fancy.lib.notificationclean.service.NotificationCleanListenerService"));
        }
    }
}
