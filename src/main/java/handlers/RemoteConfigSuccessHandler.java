/*
 * Stateless singleton continuation: once a remote config fetch succeeds, it logs, then returns the
 * activate task, so the chained task completes with activate's result.
 */
package handlers;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import app.remoteconfig.RemoteConfigManager2;

/**
 * After a successful fetch, activates the fetched remote config.
 */
public enum RemoteConfigSuccessHandler implements SuccessContinuation<Void, Boolean> {
    INSTANCE;

    @Override
    public Task<Boolean> then(Void fetched) {
        RemoteConfigManager2.log.info("firebaseActivate");
        return RemoteConfigManager2.firebaseConfig.activate();
    }
}
