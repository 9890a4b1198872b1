package fancy.lib.notificationclean.ui.activity;

import analytics.AnalyticsTracker;

import fancy.lib.notificationclean.model.JunkNotificationInfo;

/** What the notification cleaner's screens report: each opened notification and each visit of the settings. */
public final class NotificationCleanController {
    private static final NotificationCleanController instance = new NotificationCleanController();

    public static NotificationCleanController getInstance() {
        return instance;
    }

    public void handleOpenNotification(JunkNotificationInfo info) {
        AnalyticsTracker.getInstance().sendEvent("notification_clean_open_notification", null);
    }

    public void onSettingsShown() {
        AnalyticsTracker.getInstance().sendEvent("notification_clean_settings_shown", null);
    }
}
