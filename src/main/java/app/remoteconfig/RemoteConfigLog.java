package app.remoteconfig;

import logging.Logger;

/**
 * Custom logger for this subsystem.
 */
public final class RemoteConfigLog {
    public static final Logger LOG = new Logger("FirebaseRemoteConfigProvider");
}
