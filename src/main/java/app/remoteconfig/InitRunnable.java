/*
 * Startup step that forces a fetch when fetching is enabled and the value info's source is not 2.
 * Otherwise it marks the manager ready and sets up config directly. Both paths then reinstall the
 * realtime listener and the foreground refresh.
 */
package app.remoteconfig;

public final class InitRunnable implements Runnable {
    @Override
    public final void run() {
        if (RemoteConfigManager2.fetchEnabled && RemoteConfigManager2.firebaseConfig.resolver.getValueInfo("").source != 2) {
            RemoteConfigManager2.fetchAndActivate(true);
        } else {
            RemoteConfigManager2.log.info("onReady, already fetched");
            RemoteConfigManager2.ready = true;
            boolean flushPendingConditions = CustomConditionManager.flushPendingConditions();
            RemoteConfigManager2.setUpConfig();
            if (!flushPendingConditions && CustomConditionManager.takePendingFlag() && CustomConditionManager.frcInstance != null) {
                RemoteConfigManager2.refreshIfReady();
            }
        }
        RemoteConfigManager2.addRealtimeListener();
        RemoteConfigManager2.updateForegroundRefresh();
    }
}
