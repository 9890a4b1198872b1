package fancy.lib.notificationclean.ui.presenter;

import contract.INotificationCleanMainPresenter;
import contract.NotificationCleanMainView;

import fancy.lib.notificationclean.model.JunkNotificationInfo;

import app.notification.tasks.LayoutTask;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import logging.Logger;

import notificationclean.NotificationCleanManager;

import presenter.BasePresenter;

/**
 * Loads the intercepted notifications off the main thread each time the screen starts; removes one
 * or all of them.
 */
public class NotificationCleanMainPresenter extends BasePresenter implements INotificationCleanMainPresenter {
    public static final Logger logger = new Logger("NotificationCleanMainPresenter");
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public void onViewDetached() {
        executor.shutdown();
    }

    private NotificationCleanMainView view() {
        return (NotificationCleanMainView) view;
    }

    @Override
    public void onStart() {
        loadJunkNotifications();
    }

    @Override
    public void loadJunkNotifications() {
        if (view == null) {
            return;
        }
        executor.execute(new app.notification.tasks.NotificationAccessTask(this));
    }

    @Override
    public void deleteJunkNotification(JunkNotificationInfo info) {
        if (view == null) {
            return;
        }
        NotificationCleanManager manager = NotificationCleanManager.getInstance(view().getContext());
        executor.execute(() -> manager.deleteJunkNotification(info));
    }

    /** Clean all: the list is emptied while the screen plays its animation. */
    @Override
    public void onActionClicked() {
        if (view == null) {
            return;
        }
        NotificationCleanManager manager = NotificationCleanManager.getInstance(view().getContext());
        view().showGraffitiAnimation();
        executor.execute(() -> {
            manager.deleteAllJunkNotifications();
            // The presenter's step once the list is emptied (LayoutTask mode 0).
            mainHandler.post(new LayoutTask(this, 0));
        });
    }
}
