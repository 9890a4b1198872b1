package continuations;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.remoteconfig.RemoteConfigManager2;

/**
 * Logs whether the activation changed the remote config, and passes the result on.
 */
public final class TaskContinuation implements SuccessContinuation<Boolean, Boolean> {
    @Override
    public Task<Boolean> then(Boolean activated) {
        RemoteConfigManager2.log.info("Activated: " + activated);
        return Tasks.forResult(activated);
    }
}
