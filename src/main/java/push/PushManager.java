/*
 * Wraps Firebase Messaging for topic subscription, behind one lazily built instance per process.
 * The static handlers and logger are shared with the token listener.
 */
package push;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import logging.Logger;
import startup.PushCallbackHandler;
import startup.PushMessageHandler;

/** Firebase Cloud Messaging: the token and the topics this install subscribes to. */
public final class PushManager {
    public static final Logger logger = new Logger("PushManager");
    @SuppressLint("StaticFieldLeak")
    private static volatile PushManager instance;
    public static PushCallbackHandler callbackHandler;
    public static PushMessageHandler messageHandler;
    public final Context context;

    private PushManager(Context context) {
        // The application context is kept so the static instance does not hold an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Uses double-checked locking: the volatile field lets later calls skip the lock. The context
     * passed to the first call wins, and later calls' contexts are ignored.
     */
    public static PushManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PushManager.class) {
                if (instance == null) {
                    instance = new PushManager(context);
                }
            }
        }
        return instance;
    }

    public void subscribeTopic(String topic) {
        logger.info("subscribeTopic: " + topic);
        // The returned Task is not awaited, so only the request is logged, not whether it
        // succeeded.
        FirebaseMessaging.getInstance().subscribeToTopic(topic);
    }

    public void unsubscribeTopic(String topic) {
        logger.info("unsubscribeTopic: " + topic);
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
    }
}
