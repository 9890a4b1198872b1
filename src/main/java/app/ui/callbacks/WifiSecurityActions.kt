/*
 * Serves several callbacks from one value, whose type depends on the constructor used. The
 * function constructor stores a builder for get(), which ignores kind. The load-data constructor
 * sets kind 4, so invoke() hands the data to a SourceListener, as it does for every kind except 0,
 * which dispatches a playback event instead. Preview paging retitles the fragment and loads the
 * chosen image. The feature click starts the Wi-Fi security screen.
 */
package app.ui.callbacks

import android.app.Activity
import android.content.Intent
import android.view.View
import events.Listeners
import fancy.lib.wifisecurity.ui.activity.WifiSecurityMainActivity
import fancyclean.security.battery.phonemaster.R
import java.io.IOException
import java.util.Locale
import load.LoadData
import load.LoadInfo
import logging.MessageSupplier
import model.MediaItem
import pager.PreviewPager
import jalrivia.ui.JalriViaPreviewFragment
import playback.PlaybackController
import playback.PlaybackEvent
import recommend.RecommendClickListener
import recommend.RecommendedFeature
import source.SourceListener

class WifiSecurityActions :
    Listeners.Event,
    RecommendClickListener,
    MessageSupplier,
    PreviewPager.CallbackConsumer {

    @JvmField
    val kind: Int

    @JvmField
    val value: Any

    constructor(messageBuilder: () -> Any?) {
        this.kind = 3
        this.value = messageBuilder
    }

    override fun openPreviewAt(i: Int) {
        val args = arrayOfNulls<Any>(2)
        val jalriViaPreviewFragment = value as JalriViaPreviewFragment
        val configure = jalriViaPreviewFragment.titleBar.configure
        // A fixed Locale.US keeps the digits in the title the same whatever the device locale.
        val locale = Locale.US
        val format = jalriViaPreviewFragment.getString(R.string.text_preview_with_count)
        // The title is one-based: i = 0 with 5 images fills the format with 1 and 5.
        args[0] = i + 1
        args[1] = jalriViaPreviewFragment.images.size
        configure.setTitle(String.format(locale, format, *args))
        configure.apply()
        // i must be a valid index into images, or this lookup throws.
        jalriViaPreviewFragment.presenterDelegate.getPresenter()
            .loadPreview(jalriViaPreviewFragment.images[i] as MediaItem, jalriViaPreviewFragment.quality)
    }

    override fun get(): Any? {
        val messageBuilder = value as Function0<*>
        return messageBuilder.invoke() as String
    }

    override fun invoke(listener: Any?) {
        when (kind) {
            0 -> {
                val event = value as PlaybackEvent
                (listener as PlaybackController.Listener).onPlaybackEvent(event)
            }
            else -> {
                val loadData = value as LoadData
                (listener as SourceListener).onLoadData(loadData)
            }
        }
    }

    override fun onClick(view: View?) {
        val feature = value as RecommendedFeature
        val context = feature.context
        val intent = Intent(context, WifiSecurityMainActivity::class.java)
        // A context that is not an activity needs a new task to start an activity.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    constructor(value: Any, kind: Int) {
        this.kind = kind
        this.value = value
    }

    // Only the load data is handed on to the listener
    constructor(
        dispatcher: SourceListener.Dispatcher?,
        loadInfo: LoadInfo?,
        loadData: LoadData,
        error: IOException?,
        wasCanceled: Boolean
    ) {
        this.kind = 4
        this.value = loadData
    }
}
