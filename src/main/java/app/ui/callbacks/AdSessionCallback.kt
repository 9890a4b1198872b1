package app.ui.callbacks

import adapters.PreviewImageAdapter
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import events.Listeners
import fancy.lib.photocompress.ui.view.scrollerview.ScrollerLayoutManager
import io.bidmachine.NetworkAdUnit
import jalrivia.ui.JalriViaPreviewFragment
import logging.MessageSupplier
import playback.PlaybackController
import playback.PlaybackInfo
import session.SessionMilestone

/**
 * kind picks the text that get() returns. Kind 2 describes an ad unit, kind 3 runs a builder, and
 * any other kind prints a milestone. Kind 1 holds the photo compress preview, whose strip taps it.
 */
class AdSessionCallback : Listeners.Event, MessageSupplier, OnApplyWindowInsetsListener, PreviewImageAdapter.Listener {

    @JvmField
    val kind: Int

    @JvmField
    val value: Any

    constructor(messageBuilder: () -> Any?) {
        this.kind = 3
        this.value = messageBuilder
    }

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        return com.vungle.ads.internal.ui.l.a(value as com.vungle.ads.internal.ui.l, view, insets)
    }

    override fun onItemClicked(position: Int) {
        // A tapped thumbnail moves to the middle of the strip, which then selects it.
        val fragment = value as JalriViaPreviewFragment
        (fragment.recyclerView.layoutManager as ScrollerLayoutManager).smoothScrollToCenter(position)
    }

    override fun get(): Any? {
        val message =
            when (kind) {
                2 -> {
                    "unReserveGAMAd (networkAdUnitId - ${(value as NetworkAdUnit)
                        .id}" + ")"
                }

                3 -> {
                    val messageBuilder = value as Function0<*>
                    messageBuilder.invoke() as String
                }

                else -> {
                    "New session, milestone updated:\n" + (value as SessionMilestone)
                }
            }
        return message
    }

    override fun invoke(listener: Any?) {
        // This ignores kind and always expects value to be a PlaybackInfo.
        val info = value as PlaybackInfo
        (listener as PlaybackController.Listener).onIsLoadingChanged(info.isLoading)
    }

    constructor(value: Any, kind: Int) {
        this.kind = kind
        this.value = value
    }
}
