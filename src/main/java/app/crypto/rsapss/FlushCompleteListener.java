/*
 * Once the custom-signal flush task completes, logs whether it succeeded. isSuccessful is false
 * both when the task failed and when it was cancelled.
 */
package app.crypto.rsapss;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.remoteconfig.CustomConditionManager;

/**
 * Logs how setting the remote config custom signals ended.
 */
public final class FlushCompleteListener implements OnCompleteListener<Boolean> {
    @Override
    public void onComplete(Task<Boolean> task) {
        CustomConditionManager.LOG.debug("Flush custom conditions complete, successful: " + task.isSuccessful());
    }
}
