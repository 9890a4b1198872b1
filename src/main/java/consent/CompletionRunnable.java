/*
 * Runs a completion step chosen by taskType: type 0 calls onComplete on a CompletionCallback that
 * may be null, and any other type applies pending removes on a BrowsingHistoryStore.
 */
package consent;

import app.browser.BrowsingHistoryStore;

public final class CompletionRunnable implements Runnable {
    public final int taskType;
    public final Object target;

    /**
     * Takes target before taskType, the reverse of the argument order of the other runnables here.
     */
    public CompletionRunnable(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                CompletionCallback callback = (CompletionCallback) target;
                if (callback != null) {
                    callback.onComplete();
                }
                return;
            default:
                ((BrowsingHistoryStore)target).applyPendingRemoves();
        }
    }
}
