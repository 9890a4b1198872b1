// Stand-in for Firebase Remote Config's component (RemoteConfigComponent, renamed): one remote config client per name.
package firebaseconfig;

import android.content.Context;

import java.util.HashMap;

import frc.RemoteConfigClient;

public final class FirebaseRemoteConfigProvider {
    public final Context context;
    private final HashMap<String, RemoteConfigClient> clients = new HashMap<>();

    public FirebaseRemoteConfigProvider(Context context) {
        this.context = context;
    }

    public synchronized RemoteConfigClient getNamed(String name) {
        RemoteConfigClient client = clients.get(name);
        if (client == null) {
            client = new RemoteConfigClient(context);
            clients.put(name, client);
        }
        return client;
    }
}
