/*
 * Wraps one of several deferred actions in a Runnable, with kind choosing which target type run()
 * casts to and what it does. Kind 0 counts down pending flushes on a CodecCallback, kinds 1 and 2
 * forward to their targets, and any other kind executes a TaskRunner.
 */
package app.media;

import com.inmobi.media.ja_2;

import fancy.lib.photocompress.ui.activity.PhotoCompressingActivity;

import io.bidmachine.q0_2;

import tasks.TaskQueue;
import tasks.TaskRunner;

public final class DeferredTask implements Runnable {

    public final int kind;

    public final Object target;

    public DeferredTask(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CodecCallback callback = (CodecCallback) this.target;
                Object lock = callback.lock;
                // Every counter update runs under the callback's lock and is skipped once the
                // callback is shut down.
                synchronized (lock) {
                    if (!callback.shutDown) {
                        long remaining = callback.pendingFlushCount - 1;
                        callback.pendingFlushCount = remaining;
                        // Completes the flush when the count reaches zero, as when 1 becomes 0; a
                        // drop from 0 to -1 records an IllegalStateException instead.
                        if (remaining <= 0) {
                            if (remaining < 0) {
                                IllegalStateException e = new IllegalStateException();
                                // Taking the same lock again is allowed because Java monitors are
                                // reentrant.
                                synchronized (callback.lock) {
                                    callback.pendingException = e;
                                }
                                return;
                            }
                            callback.completeFlush();
                        }
                    }
                }
                return;
            case 1:
                ja_2.b((ja_2) this.target);
                return;
            case 2:
                PhotoCompressingActivity.CompressAnimatorListener listener = (PhotoCompressingActivity.CompressAnimatorListener) this.target;
                listener.owner.enqueueAction(new q0_2(listener));
                return;
            default:
                ((TaskRunner) this.target).execute();
                return;
        }
    }

    public DeferredTask(TaskQueue.Entry entry, TaskRunner runner) {
        // The queue entry is not kept; only the runner is stored and executed.
        this.kind = 3;
        this.target = runner;
    }
}
