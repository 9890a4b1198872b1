/*
 * Holds saved layout params and a weak parent reference; both start as null.
 */
package app.ui.util

import android.view.ViewGroup
import java.lang.ref.WeakReference

class ViewState {
    var layoutParams: ViewGroup.LayoutParams? = null
    var parentRef: WeakReference<ViewGroup>? = null
}
