/*
 * Provides the process-wide remote config reader, created lazily and shared through getInstance.
 * It adds a list of update listeners that RemoteConfigActivator notifies. It also turns the remote
 * com_EventWhitelist or com_EventBlacklist array into the analytics tracker's event filters.
 */
package app.remoteconfig;

import app.observers.ConfigRefreshListener;
import analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.HashSet;

public final class RemoteConfigManager extends RemoteConfigReader {
    /**
     * The field is volatile so that the double-checked creation in getInstance publishes a fully
     * built instance.
     */
    public static volatile RemoteConfigManager instance;
    public final ArrayList updateListeners = new ArrayList<>();
    public final ArrayList pendingListeners = new ArrayList<>();

    /**
     * The whitelist takes priority: when it resolves, the blacklist is never read. When neither
     * resolves, the tracker's current filters stay as they are.
     */
    public static void applyEventFilters(RemoteConfigManager config) {
        RemoteConfigManager current = getInstance();
        ConfigArray whitelist = current.getArrayValue(current.getKey("com_EventWhitelist"));
        if (whitelist != null) {
            HashSet set = new HashSet<>();
            int count = whitelist.array.length();
            for (int i = 0; i < count; i++) {
                // Duplicate entries collapse into one element of the set.
                set.add(whitelist.getString(i));
            }
            AnalyticsTracker.getInstance().eventWhitelist = set;
            return;
        }
        RemoteConfigManager current2 = getInstance();
        ConfigArray blacklist = current2.getArrayValue(current2.getKey("com_EventBlacklist"));
        if (blacklist != null) {
            HashSet blSet = new HashSet<>();
            int count2 = blacklist.array.length();
            for (int i2 = 0; i2 < count2; i2++) {
                blSet.add(blacklist.getString(i2));
            }
            AnalyticsTracker.getInstance().eventBlacklist = blSet;
        }
    }

    public static RemoteConfigManager getInstance() {
        if (instance == null) {
            synchronized (RemoteConfigManager.class) {
                if (instance == null) {
                    instance = new RemoteConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Adding the same listener twice keeps a single entry, with identity decided by equals.
     */
    public final void addListener(ConfigUpdateListener listener) {
        synchronized (updateListeners) {
            if (!updateListeners.contains(listener)) {
                updateListeners.add(listener);
            }
        }
    }

    public interface ConfigUpdateListener {
        void onReady();

        void onRefresh();
    }

    /**
     * Both callbacks refresh the same target. The cast requires every subclass to be a
     * ConfigRefreshListener; otherwise the call throws ClassCastException.
     */
    public abstract static class SimpleListener implements ConfigUpdateListener {
        @Override
        public final void onReady() {
            ((ConfigRefreshListener) this).target.refresh();
        }

        @Override
        public final void onRefresh() {
            ((ConfigRefreshListener) this).target.refresh();
        }
    }
}
