package contract;

import presenter.Presenter;

/**
 * The notification cleaner's settings presenter.
 */
public interface INotificationCleanSettingsPresenter extends Presenter {
}
