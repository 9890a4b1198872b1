/*
 * Decides whether the toolbar is on: a stored local preference wins, and when none is stored the
 * remote config flag is used, defaulting to true.
 */
package app.toolbar.service;

import android.content.Context;

import prefs.Preferences;

import app.remoteconfig.RemoteConfigManager;

public final class ToolbarSettings {

    public static final Preferences toolbarPrefs = new Preferences("toolbar");

    public static boolean isToolbarEnabled(Context context) {
        boolean enabledByRC = RemoteConfigManager.getInstance().getBoolean("notify", "IsToolbarEnabled", true);
        return toolbarPrefs.getBooleanPref(context, "notification_toolbar_enabled", enabledByRC);
    }

}
