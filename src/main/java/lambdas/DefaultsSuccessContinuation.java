package lambdas;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.b_2;

/** Ends the set-defaults task with no result once the defaults are stored. */
public final class DefaultsSuccessContinuation implements SuccessContinuation<b_2, Void> {
    @Override
    public Task<Void> then(b_2 stored) {
        return Tasks.forResult(null);
    }
}
