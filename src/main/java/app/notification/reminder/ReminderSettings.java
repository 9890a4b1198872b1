/*
 * Reads the per-feature reminder switches from the notification_reminder preferences. A stored
 * user value wins. Until one is stored, each switch falls back to its remote config flag, which
 * itself defaults to off.
 */
package app.notification.reminder;

import android.content.Context;

import app.remoteconfig.RemoteConfigManager;

import prefs.PreferenceStore;

public final class ReminderSettings {
    public static final PreferenceStore prefs = new PreferenceStore("notification_reminder");

    public static boolean isMireRiaRemindEnabled(Context context) {
        return prefs.getBoolean(context, "remind_junk_clean_enabled", RemoteConfigManager.getInstance().getBoolean("notify", "IsMireRiaNotificationEnabled", false));
    }

    public static boolean isMediaCompressRemindEnabled(Context context) {
        return prefs.getBoolean(context, "remind_media_compress_enabled", RemoteConfigManager.getInstance().getBoolean("notify", "IsMediaCompressNotificationEnabled", false));
    }
}
