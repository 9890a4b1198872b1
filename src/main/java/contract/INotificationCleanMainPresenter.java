package contract;

import fancy.lib.notificationclean.model.JunkNotificationInfo;

import notificationclean.NotificationCleanView;

import presenter.Presenter;

/**
 * What the notification cleaner's main screen asks of its presenter.
 */
public interface INotificationCleanMainPresenter extends Presenter, NotificationCleanView {
    void loadJunkNotifications();

    void deleteJunkNotification(JunkNotificationInfo info);
}
