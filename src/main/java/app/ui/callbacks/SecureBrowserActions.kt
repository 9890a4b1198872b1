/*
 * Serves several unrelated callbacks from a single value. Each method casts that value to the type
 * it needs, so an instance works only for the callback that matches what it was built with, and
 * any other call throws ClassCastException. The settings item click opens confirmation or choice
 * dialogs. The feature click starts the web browser screen and sends an analytics event.
 */
package app.ui.callbacks

import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import events.Listeners
import fancy.lib.securebrowser.ui.activity.WebBrowserActivity
import fancy.lib.securebrowser.ui.activity.WebBrowserSettingsActivity
import logging.MessageSupplier
import playback.PlaybackController
import playback.PlaybackInfo
import recommend.RecommendClickListener as FeatureClickListener
import recommend.RecommendedFeature
import thinkitem.ThinkItem
import java.util.HashMap

class SecureBrowserActions(
    @JvmField val value: Any
) : Listeners.Event, ThinkItem.ItemClickListener, FeatureClickListener, MessageSupplier {

    override fun onItemClick(position: Int, id: Int) {
        val activity = value as WebBrowserSettingsActivity
        // Item id 2 opens the search-engine chooser, seeded with the saved choice. Id 4 asks to
        // confirm clearing cookies, and other ids do nothing.
        if (id == 2) {
            val sharedPreferences = activity.getSharedPreferences("secure_browser", Context.MODE_PRIVATE)
            // A null preferences object falls back to the same default as a missing key, so the
            // dialog always gets a value.
            val searchEngine = if (sharedPreferences != null) sharedPreferences.getString("search_engine", "Google") else "Google"
            val dialogFragment = WebBrowserSettingsActivity.ChooseSearchEngineDialogFragment()
            val bundle = Bundle()
            bundle.putString("current_search_engine", searchEngine)
            dialogFragment.arguments = bundle
            dialogFragment.showSafely(activity, "ChooseSearchEngineDialogFragment")
            return
        }
        if (id == 4) {
            val dialogFragment = WebBrowserSettingsActivity.ConfirmClearCookiesDialogFragment()
            dialogFragment.showSafely(activity, "ConfirmClearCookiesDialogFragment")
        }
    }

    override fun get(): Any? {
        val messageBuilder = value as Function0<*>
        return messageBuilder.invoke() as String
    }

    override fun invoke(listener: Any?) {
        val info = value as PlaybackInfo
        (listener as PlaybackController.Listener).onSelectionChanged(info.selectionResult.selection)
    }

    override fun onClick(view: View?) {
        val feature = value as RecommendedFeature
        val context = feature.context
        val intent = Intent(context, WebBrowserActivity::class.java)
        if (context !is Activity) {
            // Starting from outside an activity needs its own task
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        val analyticsTracker = AnalyticsTracker.getInstance()
        val hashMap = HashMap<String, Any>()
        // The event records the feature's source as "from" and the secure browser as "to".
        hashMap
            .put(
                "from",
                RecommendedFeature.sourceName(feature.source),
            )
        hashMap.put("to", "secure_browser")
        analyticsTracker.sendEvent("CLK_RecommendedFeature", hashMap)
    }
}
