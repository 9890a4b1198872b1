/*
 * Supplies cache parameters for an argument through a Kotlin continuation, returning an untyped
 * result.
 */
package app.ads.omsdk;

import kotlin.coroutines.Continuation;

public interface CacheParamsProvider {
    Object getCacheParams(Object obj, Continuation continuation);
}
