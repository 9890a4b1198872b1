/*
 * Runs one deferred action picked by kind. Kind 0 unregisters b from a, both taken from value, and
 * any other kind invokes value as a function.
 */
package app.ui.callbacks

class DeferredRunnable(
    @JvmField val value: Any,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val receiverHolder = value as io.bidmachine.media3.exoplayer.a_2
                receiverHolder.a.unregisterReceiver(receiverHolder.b)
            }

            else -> {
                (value as Function0<*>).invoke()
            }
        }
    }
}
