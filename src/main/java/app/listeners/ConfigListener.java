/*
 * Callback interface that receives the Config object after a configuration update.
 */
package app.listeners;

import app.model.Config;

public interface ConfigListener {
    void onConfigUpdated(Config config);
}
