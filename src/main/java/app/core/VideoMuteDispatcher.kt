package app.core

import ads_mobile_sdk.EventBlock
import ads_mobile_sdk.ListenerDispatcher
import ads_mobile_sdk.OnVideoMuteEvent
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VideoMuteDispatcher(
    rootAdManager: CoroutineScope,
    newAds: Map<String, Any?>,
) : ListenerDispatcher(rootAdManager, newAds) {

    /**
     * Launches an "onVideoMute" event for every entry of [newAds].
     *
     * @param isVideoMuted Whether the video is muted or not.
     */
    fun dispatchVideoMute(isVideoMuted: Boolean) {
        newAds.forEach { (id, ad) ->
            val event = OnVideoMuteEvent("onVideoMute", id, ad, null, isVideoMuted)
            val js = EventBlock(event, null)
            // One coroutine per entry: the call returns before any listener runs, and an empty
            // newAds sends nothing.
            rootAdManager.launch(EmptyCoroutineContext, block = js)
        }
    }
}
