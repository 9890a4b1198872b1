package app.remoteconfig;

import app.ads2.AppStateController;
import app.widget.TaskRunnable;

/**
 * Runs the refresher's task each time the app comes to the foreground.
 */
public final class ForegroundListener implements AppStateController.AppStateListener {
    public final ForegroundConfigRefresher refresher;

    public ForegroundListener(ForegroundConfigRefresher refresher) {
        this.refresher = refresher;
    }

    @Override
    public void onForeground() {
        TaskRunnable task = refresher.remoteConfig;
        if (task != null) {
            task.run();
        }
    }

    @Override
    public void onBackground() {
    }
}
