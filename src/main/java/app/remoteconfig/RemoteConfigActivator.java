/*
 * Runs after remote config values are activated, and does nothing until the manager is ready. It
 * then drops cached parsed objects and arrays and sends one analytics event per key listed in
 * com_SendEventKeys. After that it reloads placeholders, calls each startup delegate, reapplies
 * the event whitelist or blacklist, and finally calls onReady on every registered update listener.
 */
package app.remoteconfig;

import app.core.Strings;
import app.init2.AppInitializer;
import analytics.AnalyticsTracker;

import java.util.ArrayList;

public final class RemoteConfigActivator {
    public final ConfigDependencies deps;

    public RemoteConfigActivator(ConfigDependencies deps) {
        this.deps = deps;
    }

    public final void onConfigActivated() {
        RemoteConfigLog.LOG.debug("");

        ConfigDependencies dep = deps;
        RemoteConfigManager controller = RemoteConfigManager.getInstance();
        if (!controller.ready) {
            return;
        }
        // The caches are keyed by ConfigKey text. Without clearing them, the reads for the events
        // and the listeners below would return objects parsed before activation.
        controller.objectCache.clear();
        controller.arrayCache.clear();
        String[] keys = controller.getStringArray(
                controller.getKey("com_SendEventKeys"), null);
        if (keys == null || keys.length == 0) {
            RemoteConfigReader.LOG.debug("No Event for KeyValues to send");
        } else {
            for (String key : keys) {
                String value;
                if (!key.contains(".")) {
                    value = controller.getString(
                            controller.getKey(key), "null");
                } else {
                    // A dotted key walks nested objects: "ads.banner.id" reads object ads, then
                    // object banner, then the string id. A missing top-level object gives the text
                    // "null".
                    String[] parts = key.split("\\.");
                    // Java's split drops trailing empty parts, so "a." gives one part and "."
                    // gives none; both are skipped.
                    if (parts.length < 2) continue;
                    ConfigObject obj = controller.getJsonObject(controller.getKey(parts[0]), null);
                    value = obj != null ? RemoteConfigReader.walkObjectPath(obj, parts, 1) : "null";
                }
                // The event name is the key, a dash and the value, for example "com_Foo-true".
                String eventName = Strings.concat(key, "-", value);
                AnalyticsTracker.getInstance().sendEvent(eventName, null);
            }
        }
        controller.loadPlaceholders();
        ArrayList initializers = dep.analytics.manager.delegates;
        for (int i = 0, size = initializers.size(); i < size; i++) {
            ((AppInitializer) initializers.get(i)).onLowMemory();
        }
        RemoteConfigManager.applyEventFilters(dep.controller);
        // Listeners run while the list's lock is held, so an addListener call from another thread
        // waits until every listener has run.
        synchronized (dep.controller.updateListeners) {
            ArrayList listeners = dep.controller.updateListeners;
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                ((RemoteConfigManager.ConfigUpdateListener) listeners.get(i))
                        .onReady();
            }
        }
    }
}
