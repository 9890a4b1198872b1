// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.FirebaseMessaging): no FCM server is reached, so no token is ever issued.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import tokens.TokenStore;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;
    // An internal store the message handler reads; none here.
    public static a_2 m;

    // Whether auto-init is on; no messaging service runs here, so it is off.
    public final AutoInit f = new AutoInit();

    // The instance-id interop that hands out tokens; none is installed here.
    public final TokenStore b = null;
    // Runs the token requests.
    public final Executor g = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Firebase-Messaging-Stand-in");
        thread.setDaemon(true);
        return thread;
    });

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    // Topic subscriptions go to the messaging service too, so they fail the same way.
    public Task<Void> subscribeToTopic(String topic) {
        return Tasks.call(g, () -> {
            blockingGetToken();
            return null;
        });
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        return Tasks.call(g, () -> {
            blockingGetToken();
            return null;
        });
    }

    // Handles a delivered message; none is delivered here.
    public void f() {
    }

    public static final class AutoInit {
        public boolean a() {
            return false;
        }
    }

    // Asks the messaging service for this install's token; with no service to reach it always fails.
    public String blockingGetToken() throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
