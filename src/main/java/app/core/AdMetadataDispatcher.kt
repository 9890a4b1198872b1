package app.core

import ads_mobile_sdk.EventBlock
import ads_mobile_sdk.ListenerDispatcher
import ads_mobile_sdk.OnAdMetadataChangedEvent
import android.os.Bundle
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AdMetadataDispatcher(
    rootAdManager: CoroutineScope,
    newAds: Map<String, Any?>,
) : ListenerDispatcher(rootAdManager, newAds), AdMetadataListener {

    /**
     * Launches an "onAdMetadataChanged" event for every entry of [newAds].
     *
     * @param adMetadata The ad metadata that has changed.
     */
    override suspend fun onAdMetadataChanged(adMetadata: Bundle) {
        newAds.forEach { (id, ad) ->
            val event = OnAdMetadataChangedEvent("onAdMetadataChanged", id, ad, null, adMetadata)
            val js = EventBlock(event, null)
            // Each entry gets its own coroutine in rootAdManager, so this returns without waiting
            // for listeners, and an empty map launches nothing.
            rootAdManager.launch(EmptyCoroutineContext, block = js)
        }
    }
}
