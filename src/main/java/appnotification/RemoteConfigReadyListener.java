package appnotification;

import app.remoteconfig.RemoteConfigManager;

/** Updates the notification controller when remote config becomes ready or refreshes. */
public final class RemoteConfigReadyListener implements RemoteConfigManager.ConfigUpdateListener {
    public final NotificationController controller;

    public RemoteConfigReadyListener(NotificationController controller) {
        this.controller = controller;
    }

    @Override
    public void onReady() {
        controller.update();
    }

    @Override
    public void onRefresh() {
        controller.update();
    }
}
