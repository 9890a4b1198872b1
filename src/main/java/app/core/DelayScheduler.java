/*
 * Two suspending operations, each taking a long and a Continuation and returning an Object.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface DelayScheduler {
    Object delayFor(long data, Continuation continuation);

    Object delayUntil(long data, Continuation continuation);
}
