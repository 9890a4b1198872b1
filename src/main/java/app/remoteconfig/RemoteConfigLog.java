package app.remoteconfig;

import app.base.Logger;

/**
 * Custom logger for this subsystem.
 */
public final class RemoteConfigLog {
    public static final Logger LOG = new Logger("FirebaseRemoteConfigProvider");
}
