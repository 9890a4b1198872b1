/*
 * Holds a key and a callback so that a later call to run() passes them to p_2.a, wherever a
 * Runnable is accepted.
 */
package app.task;

import com.vungle.ads.internal.j1_2;
import com.vungle.ads.internal.util.p_2;

import callback.ResultCallback;

public final class ResultRunnable implements Runnable {
    public final String key;
    public final ResultCallback callback;

    public ResultRunnable(String key, j1_2 callback) {
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void run() {
        p_2.a(key, callback);
    }
}
