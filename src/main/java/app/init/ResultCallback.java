/*
 * A completion callback with two behaviors, chosen by kind. Kind 0 cancels a ScopeHolder's scope
 * when it is given a non-null Throwable and otherwise only returns the executor instance. Any
 * other kind calls a static helper with the owner and the argument and returns that helper's
 * result.
 */
package app.init;

import com.inmobi.media.W;
import com.inmobi.media.h1_2;
import com.inmobi.media.l1_2;

import coroutines.ScopeUtils;
import functions.UnaryFunction;
import runtime.MainThreadExecutor;

public final class ResultCallback implements UnaryFunction {
    public final int kind;
    public final Object owner;

    public ResultCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    ScopeHolder holder = (ScopeHolder) this.owner;
                    // cancel the scope when completed with an error
                    if ((Throwable) obj != null) {
                        // A null cause is passed, so the cancellation carries no exception of its
                        // own.
                        ScopeUtils.cancel(holder.scope, null);
                    }
                    // This is returned whether or not the scope was cancelled.
                    return MainThreadExecutor.instance;
                }
            default:
                return h1_2.a((l1_2) this.owner, (W) obj);
        }
    }
}
