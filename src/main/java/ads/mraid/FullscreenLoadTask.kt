/*
 * Builds and loads a fullscreen MRAID interstitial for FullscreenAdapter. It creates a
 * MraidPresenter and copies the display settings from MraidParams into an interstitial builder.
 * The presenter's controller becomes the view listener, and a FullscreenAdListener forwards events
 * to the callback. The view is then attached to the presenter and the presenter to the adapter
 * before the markup loads; DispatchTask kind 0 later destroys that presenter.
 */
package ads.mraid

import android.content.Context
import app.mraid.MraidAdView
import app.mraid.MraidPresenter
import app.mraid.PlacementType
import adcore.AdLogger
import errors.AdError
import mediation.FullscreenCallback

class FullscreenLoadTask(
    val adapter: FullscreenAdapter,
    val params: MraidParams,
    val context: Context,
    val callback: FullscreenCallback,
    val creativeAdm: String
) : Runnable {

    override fun run() {
        val a = adapter
        val p = params
        val ctx = context
        val cb = callback
        val adm = creativeAdm

        try {
            val presenter = MraidPresenter()
            val builder = MraidAdView.Builder(PlacementType.INTERSTITIAL).apply {
                loadType = p.loadType
                bannerSize = p.bannerSize
                orientation = p.orientation
                allowSkip = p.allowSkip
                // The listener gets the same adapter wrapper that the builder receives further
                // down.
                presenter.fullscreenListener = FullscreenAdListener(ctx, cb, a.wrapper)
                forceOrientation = p.forceOrientation
                closeDelay = p.closeDelay
                maxDuration = p.maxDuration
                useCustomClose = p.useCustomClose
                showClose = p.showClose
                showRepeat = p.showRepeat
                customParam = p.customParam
                wrapper = a.wrapper
                fullscreen = true
                listener = presenter.controller
            }
            val view = MraidAdView(ctx, builder)
            presenter.ad = view
            // The presenter is stored before load, so the adapter can tear it down even if load
            // throws.
            a.presenter = presenter
            view.load(adm)
        } catch (t: Throwable) {
            AdLogger.log(t)
            cb.onError(AdError.from("Exception loading MRAID fullscreen object", t))
        }
    }
}
