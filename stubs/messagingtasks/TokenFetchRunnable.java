// Stand-in for Firebase Cloud Messaging's token request task (kind 1: fetch the token into the source).
package messagingtasks;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Sets the source's result from a blocking token fetch, or its exception on failure; any kind
 * other than 1 does nothing.
 */
public final class TokenFetchRunnable implements Runnable {

    private final int kind;
    private final FirebaseMessaging messaging;
    private final TaskCompletionSource source;

    public TokenFetchRunnable(int kind, FirebaseMessaging messaging, TaskCompletionSource source) {
        this.kind = kind;
        this.messaging = messaging;
        this.source = source;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (kind != 1) {
            return;
        }
        try {
            source.setResult(messaging.blockingGetToken());
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
