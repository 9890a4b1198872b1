/*
 * Keeps a removable app-state listener and, when a refresh has been marked pending, asks the
 * remote config to fetch and activate.
 */
package app.remoteconfig;

import app.ads2.AppStateController;
import logging.Logger;
import app.widget.TaskRunnable;

import com.explorestack.protobuf.h2_2;

public final class ForegroundConfigRefresher {
    public static final Logger LOG = new Logger("AppForegroundFrcRefresher");

    public static final class ListenerHolder {
        public ForegroundListener listener;

        /**
         * Calling this twice is harmless: the second call finds listener null and returns without
         * touching AppStateController's list.
         */
        public final synchronized void unregister() {
            if (listener == null) {
                return;
            }
            AppStateController.getInstance().listeners.remove(listener);
            listener = null;
        }
    }

    public final ListenerHolder Listener;
    public boolean pendingRefresh;

    public TaskRunnable remoteConfig;

    public ForegroundConfigRefresher(h2_2 options) {
        Listener = new ListenerHolder();
    }

    /**
     * All three conditions are required: a pending refresh, a ready config and an existing client.
     * pendingRefresh itself is not changed here.
     */
    public final synchronized void refreshIfPending() {
        if (!pendingRefresh) {
            return;
        }
        if (!RemoteConfigManager2.isReady() || RemoteConfigManager2.firebaseConfig == null) {
            return;
        }
        RemoteConfigManager2.fetchAndActivate(false);
    }
}
