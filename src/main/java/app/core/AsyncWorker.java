/*
 * Abstract worker with three operations: perform takes a WorkItem and a ResumeHandle, and cancel
 * and fail hooks complete it.
 */
package app.core;

import adcore.FailureInfo;
import coroutine.ResumeHandle;

public abstract class AsyncWorker {
    public abstract Object perform(WorkItem item, ResumeHandle continuation);

    public abstract void cancel();

    public abstract void fail(FailureInfo failure);
}
