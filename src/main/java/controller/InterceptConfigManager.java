/*
 * Builds default notification-cleaner settings for an app that has none stored, using one shared
 * instance that keeps a context to learn this app's own package name.
 */
package controller;

import android.content.Context;

import model.AppInterceptConfig;

import notificationclean.NotificationCleanManager;

/** The notification cleaner's per-app settings for apps that have none stored yet. */
public final class InterceptConfigManager {
    /**
     * Volatile, so the double-checked init in getInstance never hands out a half-built object.
     */
    private static volatile InterceptConfigManager instance;
    private final Context context;

    private InterceptConfigManager(Context context) {
        // Prefers the application context, so the long-lived singleton does not hold the caller's
        // context; falls back to the given one when that is null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Only the first call's context is kept; later calls ignore theirs.
     */
    public static InterceptConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (InterceptConfigManager.class) {
                if (instance == null) {
                    instance = new InterceptConfigManager(context);
                }
            }
        }
        return instance;
    }

    /** The default, as NotificationCleanManager.addConfig stores it: cleaned, except this app itself. */
    public AppInterceptConfig getDefaultConfig(String packageName) {
        AppInterceptConfig config = new AppInterceptConfig(packageName);
        config.interceptType = packageName.equals(context.getPackageName()) ? 0 : NotificationCleanManager.INTERCEPT;
        return config;
    }
}
