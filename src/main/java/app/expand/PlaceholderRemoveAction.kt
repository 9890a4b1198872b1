/*
 * Action that detaches a placeholder view from whichever parent currently holds it.
 */
package app.expand

import app.placeholder.PlaceholderView
import app.ui.icons.ViewAction
import app.ui.util.ViewUtils

class PlaceholderRemoveAction(
    val placeholderView: PlaceholderView
) : ViewAction {
    override fun run() {
        ViewUtils.removeFromParent(placeholderView)
    }
}
