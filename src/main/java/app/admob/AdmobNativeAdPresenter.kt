/*
 * Shows an already loaded native ad inside a caller-supplied container. doShowAd moves itself onto
 * the main thread and asks the ad policy for permission. pendingDestroy selects the
 * FullScreenNative or the Native ad type for that check and for the event callback. When an ad
 * wrapper exists, it installs a nested event callback and inflates the layout into a native ad
 * view. It binds the icon, headline, body (with a fallback text), call to action and media,
 * replaces the container's children and reports onAdShowed. The nested callback forwards each
 * impression, response and click event to a runnable posted on the UI thread.
 */
package app.admob

import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import adtype.AdType
import app.ads2.AdsManager
import app.ads2.NativeAdLayout

import app.core.TaskCompleteListener

import fancyclean.security.battery.phonemaster.R

import common.AppContextHolder
import logging.Logger

import kc0.AdClickRunnable

class AdmobNativeAdPresenter : AdsManager.BaseNativeAdPresenter<qh.c_2?, Void?>() {
    val adManager: AdsManager

    init {
        // Both flags start false; pendingDestroy is read in doShowAd to pick the ad type and the
        // ad source.
        this.pendingDestroy = false
        this.destroyed = false
        this.adManager = AdsManager.getInstance()
    }

    override fun doShowAd(
        containerView: ViewGroup?,
        layoutConfig: NativeAdLayout?,
        placement: String?,
        callback: AdsManager.AdCallback?
    ) {
        // Off the main thread, the call re-posts itself with the same arguments and returns, so
        // everything below runs on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            AppContextHolder.runOnUiThread { this.doShowAd(containerView, layoutConfig, placement, callback) }
            return
        }

        val adPolicy = this.adManager.adPolicy
        val adType: AdType = if (this.pendingDestroy) AdType.FullScreenNative else AdType.Native

        // A policy refusal reports onAdFailed and inflates nothing.
        if (!adPolicy.shouldShowAd(adType, placement)) {
            logger.warn("Skip showAd, should not show")

            if (callback != null) {
                callback.onAdFailed()
            }

            return
        } else if (this.adWrapper != null) {
            val baseGmsNativeAd = this.adWrapper!!
            val adUnitId = this.adUnitId
            val adType: AdType =
                if (this.pendingDestroy) AdType.FullScreenNative else AdType.Native
            // In the Native case, config!! throws when the manager has no config; the result is
            // passed with the type to AdmobUtils.getAdUnitId.
            val adSourceName: String? = if (this.pendingDestroy) {
                null
            } else {
                this.adManager.config!!.nativeAdUnitId
            }

            baseGmsNativeAd.setAdEventCallback(
                AdmobNativeAdCallback(
                    baseGmsNativeAd,
                    adType,
                    placement,
                    adUnitId,
                    containerView,
                    AdmobUtils.getAdUnitId(adType, adSourceName)
                )
            )
            // The event callback is already installed when containerView!! or layoutConfig!! below
            // would throw.
            val inflater = LayoutInflater.from(containerView!!.getContext())
            val adView = qh.j_2(containerView.getContext())
            // With a non-null root, inflate attaches the layout to adView and returns adView, so
            // root and adView are the same view.
            val root = inflater.inflate(layoutConfig!!.layoutId, adView)

            var mediaView: qh.b_2? = null
            // A layout without this container gets no media view, and null is passed to adView.a.
            val mediaContainer = root.findViewById<ViewGroup?>(R.id.v_mediaViewContainer)
            if (mediaContainer != null) {
                mediaView = qh.b_2(containerView.getContext())
                mediaContainer.addView(mediaView)
            }

            val adIcon = baseGmsNativeAd.icon
            if (adIcon != null) {
                // If the ad has an icon, the layout must contain iv_icon, or !! throws.
                val icon = root.findViewById<ImageView>(R.id.iv_icon)!!
                icon.setImageDrawable(adIcon.a)
                adView.setIconView(icon)
            }

            val headline = root.findViewById<TextView>(R.id.tv_title)!!
            headline.setText(baseGmsNativeAd.headline)
            adView.setHeadlineView(headline)

            val bodyView = root.findViewById<TextView>(R.id.tv_body)!!
            var body = if (baseGmsNativeAd.body == null) "" else baseGmsNativeAd.body

            // Without body text, show rating, price and store instead
            if (TextUtils.isEmpty(body)) {
                if (baseGmsNativeAd.starRating != null && baseGmsNativeAd.starRating!! > 4.0) {
                    body = "⭐ " + baseGmsNativeAd.starRating + " "
                }

                if (!TextUtils.isEmpty(baseGmsNativeAd.price)) {
                    body = TaskCompleteListener.newBuilder(body).append(baseGmsNativeAd.price)
                        .append(" ").toString()
                }

                if (!TextUtils.isEmpty(baseGmsNativeAd.store)) {
                    body = TaskCompleteListener.newBuilder(body).append(baseGmsNativeAd.store)
                        .toString()
                }
            }

            bodyView.setText(body)
            adView.setBodyView(bodyView)

            val callToAction = root.findViewById<Button>(R.id.btn_cta)!!
            callToAction.setText(baseGmsNativeAd.callToAction)
            adView.setCallToActionView(callToAction)

            // This call comes after every asset view has been registered on adView.
            adView.a(baseGmsNativeAd, mediaView)

            containerView.removeAllViews()
            // The ad view takes the container's current width and height values.
            val p = containerView.getLayoutParams()
            containerView.addView(adView, ViewGroup.LayoutParams(p.width, p.height))

            if (callback != null) {
                callback.onAdShowed()
            }
        } else {
            // This branch covers a call made before any ad wrapper is loaded.
            logger.error("Native Ad is not ready, fail to show", null)

            if (callback != null) {
                callback.onAdFailed()
            }
        }
    }

    /**
     * Holds everything that the posted runnables need, because every event handler hands its work
     * to the UI thread.
     */
    class AdmobNativeAdCallback(
        val adWrapper: qh.c_2,
        val type: AdType?,
        val placement: String?,
        val adUnitId: String?,
        val containerView: ViewGroup?,
        val adSourceName: String?
    ) : qh.d_2 {
        override fun d() {
            AppContextHolder.runOnUiThread(
                AdImpressionRunnable(
                    adWrapper,
                    this.type,
                    this.placement,
                    this.adUnitId
                )
            )
        }

        /**
         * Unlike the other handlers, this one also passes on the container view, the ad source
         * name and the received adData.
         */
        override fun e(adData: ih.j_2?) {
            val viewRes = AdViewResponseRunnable(
                this.containerView,
                this.type,
                this.adSourceName,
                this.adWrapper,
                adData,
                this.placement,
                this.adUnitId
            )
            AppContextHolder.runOnUiThread(viewRes)
        }

        override fun onAdClicked() {
            AppContextHolder.runOnUiThread(
                AdClickRunnable(
                    this.type,
                    this.placement,
                    this.adUnitId,
                    1
                )
            )
        }
    }

    companion object {
        /**
         * A single logger is shared by every presenter instance.
         */
        @JvmField
        val logger = Logger("AdmobNativeAdPresenter")
    }
}
