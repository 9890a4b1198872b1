/*
 * A lambda supplies only runOrThrow, so onError keeps its no-op default unless overridden, and
 * exceptions thrown by onError are swallowed too.
 */
package app.ui.util

/** 可抛出异常的 [Runnable]；异常交给 [onError] 处理后被忽略。 */
fun interface ThrowingRunnable : Runnable {
    fun runOrThrow()

    fun onError(throwable: Throwable) = Unit

    override fun run() {
        runCatching {
            runOrThrow()
        }.onFailure { throwable ->
            runCatching {
                onError(throwable)
            }
        }
    }
}
