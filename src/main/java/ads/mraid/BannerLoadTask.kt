/*
 * Builds and loads an inline MRAID banner view when run; BannerAdapter.loadAd posts it to the UI
 * executor. It configures the builder from MraidParams and routes view events to the banner
 * callback through BannerAdListener. It then stores the view on the adapter and loads the markup,
 * which may already be wrapped.
 */
package ads.mraid

import android.content.Context
import app.mraid.MraidAdView
import app.mraid.PlacementType
import adcore.AdLogger
import errors.AdError
import mediation.BannerCallback

class BannerLoadTask(
    val params: MraidParams,
    val callback: BannerCallback,
    val adapter: BannerAdapter,
    val context: Context,
    val creativeAdm: String
) : Runnable {

    override fun run() {
        val p = params
        val a = adapter
        val ctx = context
        val cb = callback
        val adm = creativeAdm

        try {
            val builder = MraidAdView.Builder(PlacementType.INLINE).apply {
                loadType = p.loadType
                bannerSize = p.bannerSize
                listener = BannerAdListener(cb)
                wrapper = a.wrapper
            }
            val view = MraidAdView(ctx, builder)
            // The view is stored before load, so the adapter's destroy and release can reach it
            // even if load throws.
            a.mraidAd = view
            view.load(adm)
        } catch (t: Throwable) {
            AdLogger.log(t)
            cb.onError(AdError.from("Exception loading MRAID banner object", t))
        }
    }
}
