/*
 * Handles several unrelated callbacks in one class, each casting target to the type that callback
 * expects, so target must match the interface through which the object is used. The click path in
 * c saves the chosen language tag and resolves a locale, falling back to a default. It then stores
 * and applies that locale through LocaleHelper, recreates or flags every tracked activity and
 * closes the chooser. Only invoke reads kind.
 */
package app.language

import android.content.SharedPreferences
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.welvelix.common.activity.ThinkActivity
import events.Listeners
import fancy.lib.main.ui.activity.ChooseLanguageActivity
import io.bidmachine.protobuf.rendering.Rendering
import kotlinx.coroutines.Deferred
import logging.MessageSupplier
import kotlin.jvm.internal.LanguageTags
import thinkitem.ThinkItem
import ui.ActivityTracker
import util.LocaleHelper
import java.util.HashSet
import java.util.Locale

/**
 * The language chooser's row click: saves the chosen language, switches the locale and recreates
 * the open screens. kind is the branch number of the merged class it came from.
 */
class LanguageChangeHandler(
    val target: Any, val kind: Int
) : ThinkItem.ItemClickListener, MessageSupplier, CallbackToFutureAdapter.Resolver<Any?>, Listeners.Event {

    /**
     * Event and time are dropped and kind is fixed at 1, so invoke takes its else branch.
     */
    constructor(event: gf.b_2.a_2, target: Any, time: Long)
            : this(target, 1)

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val deferred = target as Deferred<*>
        // The completer goes to a callback that runs when the deferred finishes; the returned
        // string only labels the future.
        deferred.invokeOnCompletion(t6.a_2(completer, deferred))
        return "Deferred.asListenableFuture"
    }

    override fun onThinkItemClick(position: Int, id: Int) = c(position, id)

    /**
     * Only position is used, as an index into languageCodes, so it must lie within that array's
     * bounds.
     */
    fun c(position: Int, adapterPosition: Int) {
        val chooseLanguageActivity = target as ChooseLanguageActivity
        val languageTag = ChooseLanguageActivity.languageCodes[position]
        val sharedPreferences = chooseLanguageActivity.getSharedPreferences("main", 0)
        val editor: SharedPreferences.Editor? = sharedPreferences?.edit()
        // A null editor skips saving, but the locale is still switched for this session.
        if (editor != null) {
            editor.putString("language", languageTag)
            editor.apply()
        }
        val logger = ChooseLanguageActivity.logger
        logger.debug("Change language to " + languageTag)
        var locale = LanguageTags.b(languageTag)
        // A null result falls back to the remembered default, or to the system default if none is
        // stored yet.
        if (locale == null) {
            locale = LocaleHelper.defaultLocale ?: Locale.getDefault()
            logger.debug("Target locale is Auto, use default: $locale")
        }
        // The first default seen is kept, so later fallbacks return to it rather than to the
        // locale applied here.
        LocaleHelper.defaultLocale = LocaleHelper.defaultLocale ?: Locale.getDefault()
        LocaleHelper.currentLocale = locale
        LocaleHelper.applyLocale(chooseLanguageActivity.applicationContext)
        val iterator = (ActivityTracker.getInstance().activities as HashSet<ThinkActivity>).iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next()
            // Paused activities are only flagged, not recreated now.
            if (!activity.paused) {
                activity.recreate()
            } else {
                activity.recreateNeeded = true
            }
        }
        chooseLanguageActivity.finish()
    }

    override fun get(): Any? {
        return "Unsupported Orientation - " + (target as Rendering.Orientation).name
    }

    override operator fun invoke(listener: Any?) {
        when (kind) {
            0 -> {
                val owner = target as j0_2.b_2
                (listener as r1_2.c_2).L(owner.`this$0`.P)
            }

            else -> {
                listener as gf.b_2
            }
        }
    }
}
