package app.core;

import coroutine.ResumeHandle;

public interface DelayScheduler {
    /**
     * Both calls take the caller's continuation as their last argument.
     */
    Object delayFor(long data, ResumeHandle continuation);

    Object delayUntil(long data, ResumeHandle continuation);
}
