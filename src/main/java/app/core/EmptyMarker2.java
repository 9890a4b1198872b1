/*
 * CoroutineContext.Key implementation with no state, usable as a distinct key type.
 */
package app.core;

public final class EmptyMarker2 implements kotlin.coroutines.CoroutineContext.Key {
}
