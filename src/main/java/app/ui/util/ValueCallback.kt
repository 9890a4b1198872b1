/*
 * A single-method callback, implemented by ThrowingConsumer and invoked by executeIfNotNull.
 */
package app.ui.util

fun interface ValueCallback<T> {
    fun execute(value: T)
}
