/*
 * Reads the composition context stored in a view's tag and supplies one shared state flow of the
 * animator duration scale setting per Context. The flow is created on first request under a lock
 * on the cache map: a channel, a main-looper handler, a ScaleObserver and a ScaleCollector over
 * the content resolver and the setting's URI form the base flow, which toStateFlow shares on the
 * main scope. Later calls with the same Context get the cached flow.
 */
package app.viewutil

import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View

import app.channels.ChannelFactory
import app.coroutines.ScopeFactory
import app.flow.BlockFlow
import app.flow.FlowOps
import app.flow.SubscribedStart
import app.flow.ValueFlow
import app.os.HandlerFactory
import app.runtime.ParentComposition

import fancyclean.security.battery.phonemaster.R

import java.util.LinkedHashMap

object RecomposerRegistry {
    @JvmField
    val scaleFlowCache = LinkedHashMap<Any, Any?>()

    @JvmStatic
    fun getCompositionContext(view: View): ParentComposition? {
        // Null when the tag is absent or holds some other type.
        val tag = view.getTag(R.id.androidx_compose_ui_view_composition_context)
        if (tag is ParentComposition) {
            return tag
        }
        return null
    }

    @JvmStatic
    fun getAnimatorScaleFlow(context: Context): ValueFlow<Number> {
        val cache = scaleFlowCache
        // The lock keeps concurrent first calls for one Context from building two flows.
        return synchronized(cache) {
            var cached = cache.get(context)
            if (cached == null) {
                val resolver = context.getContentResolver()
                val globalUri = Settings.Global.getUriFor("animator_duration_scale")
                val updateChannel = ChannelFactory.create(-1, 6, null)
                val mainHandler = HandlerFactory.create(Looper.getMainLooper())
                val observer = ScaleObserver(updateChannel, mainHandler)
                val baseFlow = ScaleCollector(
                    resolver,
                    globalUri,
                    observer,
                    updateChannel,
                    context,
                    null,
                )
                cached = FlowOps.toStateFlow(
                    BlockFlow(baseFlow),
                    ScopeFactory.main(),
                    SubscribedStart(),
                    Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0f),
                )
                cache.put(context, cached)
            }
            cached as ValueFlow<Number>
        }
    }
}
