/*
 * Writes the app-lock monitor start result at debug level to AppLockManager's logger; a failed
 * start gets no other handling.
 */
package app.crypto.rsapss;

import applock.AppLockManager;

import service.DeviceInfoHelper;

/**
 * Logs whether the app-lock monitor service started.
 */
public final class StartCallback implements DeviceInfoHelper.Callback {
    @Override
    public void onServiceStarted(boolean success) {
        AppLockManager.LOG.debug("Start AppLockMonitorService, success: " + success, null);
    }
}
