/*
 * Sets a view's padding to the window insets of the configured type, replacing any existing
 * padding. The insets are returned unconsumed.
 */
package app.ui.util

import android.view.View
import android.view.WindowInsets

class InsetsPaddingListener(val insetsType: Int) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(selfView: View, windowInsets: WindowInsets): WindowInsets {
        val insets = windowInsets.getInsets(insetsType)
        selfView.setPadding(insets.left, insets.top, insets.right, insets.bottom)
        return windowInsets
    }
}
