/*
 * Runnable that runs a deferred action on its stored target, chosen by kind. Kind 0 calls ja_2.c,
 * kind 1 calls DeferredWorker.perform, and any other kind executes the delegate reached through a
 * TaskController.Callback.
 */
package ads.internal;

import com.inmobi.media.ja_2;

import controller.TaskController;

import worker.DeferredWorker;

public final class DeferredActionTask implements Runnable {
    /**
     * Kind 0 or 1 picks its own case; every other value takes the callback path.
     */
    public final int kind;
    public final Object target;

    public DeferredActionTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ja_2.c((ja_2) obj);
                return;
            case 1:
                ((DeferredWorker) obj).perform();
                return;
            default:
                ((TaskController.Callback) obj).outer.delegate.execute();
                return;
        }
    }
}
