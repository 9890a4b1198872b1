/*
 * Application-wide singleton that turns the notification toolbar on: it sets the enabled flag in
 * the toolbar preferences, then asks ToolbarManager to start the service. Double-checked locking
 * on the volatile instance builds it once, and later context arguments are ignored.
 */
package toolbar;

import android.annotation.SuppressLint;
import android.content.Context;

import app.toolbar.service.ToolbarManager;
import app.toolbar.service.ToolbarSettings;

/**
 * Switches the notification toolbar on: the setting is stored, then its service starts.
 */
public final class ToolbarController {
    @SuppressLint({"StaticFieldLeak"})
    public static volatile ToolbarController instance;
    public final Context context;

    public ToolbarController(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ToolbarController getInstance(Context context) {
        if (instance == null) {
            synchronized (ToolbarController.class) {
                if (instance == null) {
                    instance = new ToolbarController(context);
                }
            }
        }
        return instance;
    }

    public void enable() {
        context.getSharedPreferences(ToolbarSettings.toolbarPrefs.name, Context.MODE_PRIVATE).edit()
                .putBoolean("notification_toolbar_enabled", true).apply();
        // Runs after the flag is written; apply updates the in-memory preferences at once, so the
        // service reads the toolbar as enabled.
        ToolbarManager.getInstance(context).startServiceWithPriority();
    }
}
