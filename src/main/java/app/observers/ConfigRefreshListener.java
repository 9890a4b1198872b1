package app.observers;

import app.remoteconfig.RemoteConfigManager;

/**
 * Refreshes its target whenever remote config is ready or refreshed.
 */
public class ConfigRefreshListener extends RemoteConfigManager.SimpleListener {
    public final Refreshable target;

    public ConfigRefreshListener(Refreshable target) {
        this.target = target;
    }

    public interface Refreshable {
        void refresh();
    }
}
