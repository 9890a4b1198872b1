package lambdas;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Ends the set-defaults task with no result once the defaults are stored. */
public final class DefaultsSuccessContinuation implements SuccessContinuation<Object, Void> {
    @Override
    public Task<Void> then(Object stored) {
        return Tasks.forResult(null);
    }
}
