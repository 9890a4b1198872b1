/*
 * Reports a preparing-for-show error as a show failure to the controller behind the session's show
 * callback, and does nothing if no controller is held.
 */
package app.ads.init

import flow.Command
import io.bidmachine.u1_2
import model.AdError
import show.ShowController

class PreparingFailureListener(
    @JvmField val session: ShowSession,
    @JvmField val request: ShowRequest,
) : Command {

    override fun execute(result: Any?) {
        val error = result as AdError
        val showCallback = session.showCallback
        val controller = showCallback.controllerRef.get() as ShowController?

        controller?.let {
            u1_2.b(it.logTag, "onPreparingForShowFail - %s", true, error)
            // The controller gets a fixed message, not the incoming error.
            it.onShowFailed(AdError("No phase loaded"))
        }
    }
}
