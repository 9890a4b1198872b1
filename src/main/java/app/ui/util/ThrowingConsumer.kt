/*
 * Runs accept through execute, passing any throwable to onError and swallowing anything that
 * onError itself throws.
 */
package app.ui.util

fun interface ThrowingConsumer<T> : ValueCallback<T> {
    fun accept(value: T)

    fun onError(throwable: Throwable) = Unit

    override fun execute(value: T) {
        runCatching {
            accept(value)
        }.onFailure { throwable ->
            runCatching {
                onError(throwable)
            }
        }
    }
}
