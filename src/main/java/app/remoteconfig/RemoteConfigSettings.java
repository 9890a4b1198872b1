package app.remoteconfig;

/**
 * What remote config knows of this install: app version, region, device id, install time, the
 * version first installed, and how often a fetch is retried.
 */
public final class RemoteConfigSettings {
    public int appVersion;
    public String region;
    public String deviceId;
    public long installTime;
    public int freshInstallVersion;
    public int retryLimit;
}
