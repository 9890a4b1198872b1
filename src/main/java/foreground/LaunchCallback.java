/*
 * When DeviceInfoHelper reports a posted launch, logs at info level whether that service started.
 */
package foreground;

import logging.Logger;

import service.DeviceInfoHelper;

/** Logs whether a posted service launch went through. */
public final class LaunchCallback implements DeviceInfoHelper.Callback {
    public static final Logger logger = Logger.forClass(LaunchCallback.class);
    public final ServiceLaunch launch;

    public LaunchCallback(ServiceLaunch launch) {
        this.launch = launch;
    }

    @Override
    public void onServiceStarted(boolean success) {
        // For a launch of a class named SyncService that succeeded, this logs "Start SyncService,
        // success: true".
        logger.info("Start " + launch.serviceClass.getSimpleName() + ", success: " + success);
    }
}
