/*
 * Process-wide singleton that starts the configured toolbar service through DeviceInfoHelper, but
 * only while ToolbarSettings reports the toolbar enabled. Its two entry points differ only in the
 * callback they pass. startServiceWithPriority hands the result to ToolbarTaskHandler, which just
 * logs it. startServiceOnAppCreateIfNeeded hands it to ToolbarRetryStarter, which schedules a
 * retry broadcast when the start fails.
 */
package app.toolbar.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import logging.Logger;

import fancy.lib.application.ApplicationDelegateManager;

import service.DeviceInfoHelper;
import service.ServiceDelegate;

public final class ToolbarManager {

    public static final Logger logger = Logger.forClass(ToolbarManager.class);
    @SuppressLint("StaticFieldLeak")
    public static volatile ToolbarManager instance;
    public final Context context;
    public final Class<? extends ServiceDelegate> serviceClass;
    public final Handler mainHandler;

    public ToolbarManager(Context context) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Keeps the application context so the static singleton does not hold an Activity alive.
        this.context = context.getApplicationContext();
        // The service class is read once, at construction, from the application delegate config,
        // so that config must be set before the first getInstance call.
        this.serviceClass = ApplicationDelegateManager.instance.config.toolbarServiceClass;
    }

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static ToolbarManager getInstance(final Context context) {
        if (instance == null) {
            synchronized (ToolbarManager.class) {
                if (instance == null) {
                    instance = new ToolbarManager(context);
                }
            }
        }
        return instance;
    }

    public final void startServiceWithPriority() {
        logger.info("==> startToolbarServiceWithPriorityIfNeeded");
        if (!ToolbarSettings.isToolbarEnabled(this.context)) {
            ToolbarManager.logger.info("Toolbar is not enabled, no need to start service");
            return;
        }
        final DeviceInfoHelper from = DeviceInfoHelper.from(this.context);
        // This path has no retry; a failed start is only logged by ToolbarTaskHandler.
        from.startService(new Intent(this.context, this.serviceClass), true, true, new ToolbarTaskHandler());
    }

    /** The start on app create: a failed start sets the retry alarm (ToolbarRetryStarter). */
    public final void startServiceOnAppCreateIfNeeded() {
        if (!ToolbarSettings.isToolbarEnabled(this.context)) {
            logger.info("Toolbar is not enabled, no need to start service");
            return;
        }
        DeviceInfoHelper.from(this.context).startService(new Intent(this.context, this.serviceClass), true, true, new ToolbarRetryStarter(this));
    }

}
