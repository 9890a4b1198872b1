/*
 * Suspending contract with two operations, fetchPage and prefetch, each keyed by a long id.
 */
package app.core;

public interface RemoteFetcher {
    Object fetchPage(long id, kotlin.coroutines.Continuation continuation);

    Object prefetch(long id, kotlin.coroutines.Continuation continuation);
}
