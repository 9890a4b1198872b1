package tasks;

import consent.CompletionCallback;

/**
 * Runs a completion callback later. Kind 1: consent handling ended with an error or timeout, and
 * the callback is told that it is complete, so the app goes on.
 */
public final class CallbackRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public CallbackRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CompletionCallback callback = (CompletionCallback) target;
        if (callback != null) {
            callback.onComplete();
        }
    }
}
