// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package ads_mobile_sdk;

import java.util.concurrent.Executor;

/** Wraps an executor for the SDK's coroutines. */
public final class yv_2 implements Executor {
    public final Executor executor;

    public yv_2(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
