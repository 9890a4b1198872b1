package app.ui.callbacks

import android.view.View
import events.Listeners
import io.bidmachine.NetworkAdUnit
import logging.MessageSupplier
import playback.PlaybackController
import session.SessionMilestone
import viewinsets.InsetsListener
import viewinsets.InsetsState

/**
 * kind picks the text that get() returns. Kind 2 describes an ad unit, kind 3 runs a builder, and
 * any other kind prints a milestone.
 */
class AdSessionCallback : Listeners.Event, MessageSupplier, InsetsListener {

    @JvmField
    val kind: Int

    @JvmField
    val value: Any

    constructor(messageBuilder: () -> Any?) {
        this.kind = 3
        this.value = messageBuilder
    }

    override fun onApplyInsets(
        view: View?,
        insets: InsetsState?
    ): InsetsState? {
        return com.vungle.ads.internal.ui.l.a(value as com.vungle.ads.internal.ui.l, view, insets)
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
