// Stand-in for the BidMachine MRAID renderer, an ad SDK piece: places the ad view as a position request asks (a plain stand-in: the request ends without moving it).
package app.mraid

import app.model.PositionSpec
import kotlinx.coroutines.CoroutineScope

fun ApplyPositionTask(processor: RequestProcessor, spread: PositionSpec, width: Int, height: Int, controller: MraidWebViewController, unused: Any?): suspend CoroutineScope.() -> Unit = {
    processor.state.set(ProcessingState.Idle)
}
