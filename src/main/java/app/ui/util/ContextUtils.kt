/*
 * Reads display metrics and screen density from a context's resources; getDensity is built on
 * getDisplayMetrics2.
 */
package app.ui.util

import android.content.Context
import android.util.DisplayMetrics

/**
 * ContextUtils — display metrics helpers for [Context].
 */
object ContextUtils {

    fun getDisplayMetrics2(context: Context): DisplayMetrics = context.resources.displayMetrics

    fun getDensity(context: Context): Float = getDisplayMetrics2(context).density
}
