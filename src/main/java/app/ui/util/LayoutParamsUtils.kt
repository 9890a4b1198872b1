/*
 * Creates fresh layout params with -1 (MATCH_PARENT) for both width and height.
 */
package app.ui.util

import android.view.ViewGroup

/**
 * LayoutParamsUtils — layout parameter helpers.
 */
object LayoutParamsUtils {

    fun createMatchParentParams(): ViewGroup.LayoutParams = ViewGroup.LayoutParams(-1, -1)
}
