package helpers;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.remoteconfig.RemoteConfigManager2;

/**
 * After a realtime update is activated, reports it as a refresh.
 */
public final class ActivateCompleteListener implements OnCompleteListener<Boolean> {
    @Override
    public void onComplete(Task<Boolean> task) {
        RemoteConfigManager2.onFetchResult(task.isSuccessful(), false);
    }
}
