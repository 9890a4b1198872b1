// Stand-in for Firebase Remote Config's settings (FirebaseRemoteConfigSettings, renamed): fetch timeout and minimum fetch interval.
package firebaseconfig;

public final class FetchSettings {
    public final long fetchTimeoutSeconds;
    public final long minimumFetchIntervalSeconds;

    public FetchSettings(Builder builder) {
        fetchTimeoutSeconds = builder.fetchTimeoutSeconds;
        minimumFetchIntervalSeconds = builder.minimumFetchIntervalSeconds;
    }

    public static final class Builder {
        public long fetchTimeoutSeconds = 60L;
        public long minimumFetchIntervalSeconds = 43200L;
    }
}
