/*
 * Keeps one process-wide object that owns the notification-clean manager. It is created lazily,
 * using double-checked locking on the volatile field, so concurrent first calls build it only
 * once. The application passed by the first caller is the one used, and the arguments of later
 * calls are ignored.
 */
package app.core2;

import android.annotation.SuppressLint;

import fancy.clean.MainApplication;

import notificationclean.NotificationCleanManager;

public final class AppInstance {
    @SuppressLint("StaticFieldLeak")
    public static volatile AppInstance instance;


    public final NotificationCleanManager cache;


    public AppInstance(MainApplication application) {
        cache = NotificationCleanManager.getInstance(application);
    }

    public static AppInstance getInstance(MainApplication application) {
        if (instance == null) {
            synchronized (AppInstance.class) {
                if (instance == null) {
                    instance = new AppInstance(application);
                }
            }
        }
        return instance;
    }
}
