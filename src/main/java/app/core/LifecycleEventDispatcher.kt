/*
 * Fans lifecycle callbacks out to every registered ad. For each entry of newAds, a callback builds
 * the matching event with the ad's id and object, wraps it in an EventBlock and launches it in
 * rootAdManager. All eight callbacks follow this pattern and differ only in event type and name.
 * Nothing is awaited, and an empty map dispatches nothing.
 */
package app.core

import ads_mobile_sdk.EventBlock
import ads_mobile_sdk.ListenerDispatcher
import ads_mobile_sdk.OnCreateEvent
import ads_mobile_sdk.OnDestroyEvent
import ads_mobile_sdk.OnPauseEvent
import ads_mobile_sdk.OnRestartEvent
import ads_mobile_sdk.OnResumeEvent
import ads_mobile_sdk.OnStartEvent
import ads_mobile_sdk.OnStopEvent
import ads_mobile_sdk.OnUserLeaveHintEvent
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LifecycleEventDispatcher(
    rootAdManager: CoroutineScope,
    newAds: Map<String, Any?>,
) : ListenerDispatcher(rootAdManager, newAds), LifecycleListener {

    override fun onCreate() {
        // Ads are visited in the map's own iteration order, and a null ad value is passed into the
        // event unchanged.
        newAds.forEach { (id, ad) ->
            val e = OnCreateEvent("onCreate", id, ad, null)
            val js = EventBlock(e, null)
            // EmptyCoroutineContext adds nothing, so the coroutine runs with rootAdManager's
            // context and dispatcher; launch returns at once, so a failing event follows that
            // scope's error handling and does not stop the loop.
            rootAdManager.launch(EmptyCoroutineContext, block = js)
        }
    }

    override fun onStart() {
        newAds.forEach { (id, ad) ->
            val e = OnStartEvent("onStart", id, ad, null)
            val js = EventBlock(e, null)
            rootAdManager.launch(EmptyCoroutineContext, block = js)
        }
    }

    override fun onResume() {
        newAds.forEach { (id, ad) ->
            val e = OnResumeEvent("onResume", id, ad, null)
            val js = EventBlock(e, null)
            rootAdManager.launch(EmptyCoroutineContext, block = js)
        }
    }

    override fun onPause() {
        newAds.forEach { (id, ad) ->
            val e = OnPauseEvent("onPause", id, ad, null)
            val js = EventBlock(e, null)
            rootAdManager.launch(EmptyCoroutineContext, block = js)
        }
    }

    override fun onStop() {
        newAds.forEach { (id, ad) ->
            val e = OnStopEvent("onStop", id, ad, null)
            val js = EventBlock(e, null)
            rootAdManager.launch(EmptyCoroutineContext, block = js)
        }
    }

    override fun onRestart() {
        newAds.forEach { (id, ad) ->
            val e = OnRestartEvent("onRestart", id, ad, null)
            val js = EventBlock(e, null)
            rootAdManager.launch(EmptyCoroutineContext, block = js)
        }
    }

    /**
     * Because destroy events are launched, not run here, their handling may still be in progress
     * after onDestroy returns.
     */
    override fun onDestroy() {
        newAds.forEach { (id, ad) ->
            val e = OnDestroyEvent("onDestroy", id, ad, null)
            val js = EventBlock(e, null)
            rootAdManager.launch(EmptyCoroutineContext, block = js)
        }
    }

    override fun onUserLeaveHint() {
        newAds.forEach { (id, ad) ->
            val e = OnUserLeaveHintEvent("onUserLeaveHint", id, ad, null)
            val js = EventBlock(e, null)
            rootAdManager.launch(EmptyCoroutineContext, block = js)
        }
    }
}
