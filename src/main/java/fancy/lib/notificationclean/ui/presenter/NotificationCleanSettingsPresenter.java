package fancy.lib.notificationclean.ui.presenter;

public class NotificationCleanSettingsPresenter {
}
