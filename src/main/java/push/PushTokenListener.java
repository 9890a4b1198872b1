/*
 * Saves each successfully fetched FCM token into the "push" preferences under fcm_token.
 */
package push;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Keeps the FCM token once it is fetched. */
public final class PushTokenListener implements OnCompleteListener<String> {
    public final PushManager manager;

    public PushTokenListener(PushManager manager) {
        this.manager = manager;
    }

    @Override
    public void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            PushManager.logger.error("Fetching FCM registration token failed", task.getException());
            // On failure nothing is written, so any earlier saved token stays.
            return;
        }
        String token = task.getResult();
        PushManager.logger.info("FCM token: " + token);
        // Each success overwrites the stored token through apply.
        manager.context.getSharedPreferences("push", Context.MODE_PRIVATE).edit().putString("fcm_token", token).apply();
    }
}
