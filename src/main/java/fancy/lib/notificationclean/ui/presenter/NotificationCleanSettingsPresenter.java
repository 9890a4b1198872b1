package fancy.lib.notificationclean.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import app.notification.tasks.PackageListLoader;

import contract.INotificationCleanSettingsPresenter;
import contract.NotificationCleanSettingsView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import logging.Logger;

import presenter.BasePresenter;

/**
 * Loads the launchable apps with their clean settings off the main thread each time the settings
 * start; PackageListLoader posts the list back through handler.
 */
public class NotificationCleanSettingsPresenter extends BasePresenter implements INotificationCleanSettingsPresenter {
    public static final Logger logger = new Logger("NotificationCleanSettingsPresenter");
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public void onViewDetached() {
        executor.shutdown();
    }

    @Override
    public void onStart() {
        NotificationCleanSettingsView view = (NotificationCleanSettingsView) this.view;
        if (view == null) {
            return;
        }
        view.showLoading();
        executor.execute(new PackageListLoader(0, this, view));
    }
}
