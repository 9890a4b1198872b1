// Stand-in for Firebase Remote Config's set-settings step (setConfigSettingsAsync's callable, renamed): keeps the settings on the client.
package firebaseconfig;

import java.util.concurrent.Callable;

import frc.RemoteConfigClient;

public final class FetchCallable implements Callable<Void> {
    public final RemoteConfigClient client;
    public final FetchSettings settings;

    public FetchCallable(RemoteConfigClient client, FetchSettings settings) {
        this.client = client;
        this.settings = settings;
    }

    @Override
    public Void call() {
        client.configSettings = settings;
        return null;
    }
}
