/*
 * Loads an MRAID creative as an inline banner and then handles its show, mute, destroy and release
 * calls. loadAd checks the parameters and may wrap the markup in an OmsdkWrapper. It then posts a
 * BannerLoadTask to the UI executor, which builds the MraidAdView and stores it in mraidAd. show
 * starts impression tracking at most once per wrapper. destroy tears the view down either directly
 * or through the callback handed to the wrapper's cleanup task.
 */
package ads.mraid

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.mraid.MraidAdView
import io.bidmachine.ContextProvider
import io.bidmachine.NetworkAdUnit
import io.bidmachine.RendererConfiguration
import java.util.concurrent.atomic.AtomicBoolean
import adcore.AdLogger
import adcore.AdDispatcher
import adcore.VisibilitySource
import loading.LoadType
import tracking.OmsdkWrapper
import tracking.WrapperCleanupTask
import app.ads.omsdk.ImpressionTask
import mediation.BaseAdapter
import mediation.BaseCallback
import mediation.BaseRequestParams
import mediation.BannerCallback
import mediation.BannerRequestParams
import mediation.UnifiedMediationParams
import threading.UiExecutor

class BannerAdapter : BaseAdapter() {

    /**
     * Guards release so the view's release runs at most once, even when release is called
     * repeatedly or from several threads.
     */
    val released = AtomicBoolean(false)

    /**
     * Set by BannerLoadTask on the UI executor, so it stays null until that task runs; destroy and
     * release then do nothing to the view.
     */
    var mraidAd: MraidAdView? = null
    var wrapper: OmsdkWrapper? = null

    override fun loadAd(
        contextProvider: ContextProvider,
        callback: BaseCallback,
        requestParams: BaseRequestParams,
        unifiedMediationParams: UnifiedMediationParams,
        networkAdUnit: NetworkAdUnit
    ) {
        val cb = callback as BannerCallback
        val bannerParams = requestParams as BannerRequestParams
        val p = MraidParams(unifiedMediationParams)
        // If validation fails, loading stops here and no load task is posted.
        if (!p.validate(cb)) return
        var adm = checkNotNull(p.markup)
        // A full load uses only BidMachine visibility tracking; every other load type uses all
        // sources.
        cb.setVisibilitySource(
            if (p.loadType == LoadType.FullLoad) VisibilitySource.BidMachine
            else VisibilitySource.All
        )
        val ctx: Context = contextProvider.applicationContext
        // The wrapper must be stored before the task is posted, because BannerLoadTask reads
        // adapter.wrapper when it builds the view.
        if (p.wrapMraid) {
            val w = OmsdkWrapper(true)
            wrapper = w
            adm = w.wrap(adm)
        }
        UiExecutor.post(BannerLoadTask(p, cb, this, ctx, adm))
    }

    override fun show() {
        val w = wrapper
        // compareAndSet lets repeated show calls post ImpressionTask only once per wrapper;
        // without a wrapper, show does nothing.
        if (w != null && w.started.compareAndSet(false, true)) {
            AdDispatcher.post(ImpressionTask(w))
        }
    }

    override fun setMuted(muted: Boolean) {
        UiExecutor.post(MuteTask(this, muted))
    }

    override fun destroy() {
        val w = wrapper
        if (w != null) {
            // With a wrapper, the view is destroyed inside this callback handed to
            // WrapperCleanupTask, not here; the toolbar argument is ignored.
            val callback = WrapperCleanupTask.Callback { unusedToolbar ->
                try { mraidAd?.destroy() } catch (t: Throwable) { AdLogger.log(t) }
                mraidAd = null
            }
            // The handler is bound to the calling thread's looper, or to the main looper when that
            // thread has none.
            val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
            AdDispatcher.post(WrapperCleanupTask(w, callback, handler))
            // The wrapper is cleared at once, so a later show finds no wrapper and posts nothing.
            wrapper = null
        } else {
            // Errors from destroy are logged, not rethrown, and the reference is cleared anyway.
            try { mraidAd?.destroy() } catch (t: Throwable) { AdLogger.log(t) }
            mraidAd = null
        }
    }

    override fun release(configuration: RendererConfiguration?) {
        if (released.compareAndSet(false, true)) {
            mraidAd?.release(null)
        }
    }
}
