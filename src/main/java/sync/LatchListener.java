/*
 * Completion listener for a Remote Config fetch-and-activate task. It counts the shared latch down
 * so a thread waiting on it can go on, then logs the outcome and passes the task's success flag to
 * RemoteConfigManager2.onFetchResult.
 */
package sync;

import java.util.concurrent.CountDownLatch;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.remoteconfig.RemoteConfigManager2;

/**
 * Ends a fetch-and-activate: releases the timeout latch and reports the result.
 */
public final class LatchListener implements OnCompleteListener<Boolean> {
    public final CountDownLatch latch;

    public LatchListener(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // Counted down first, so the waiter is released even if the logging or result handling
        // below throws.
        latch.countDown();
        RemoteConfigManager2.log.info("firebaseRemoteFetchAndActivate complete, successful: " + task.isSuccessful());
        RemoteConfigManager2.onFetchResult(task.isSuccessful(), true);
    }
}
