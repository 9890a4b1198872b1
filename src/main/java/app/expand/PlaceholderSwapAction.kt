/*
 * Action that places a placeholder inside the expandable view, adding it with fresh layout params
 * unless it is already a child, then shows it on top and sets its toggle true then false.
 */
package app.expand

import app.placeholder.PlaceholderView
import app.ui.icons.ViewAction
import app.ui.util.LayoutParamsFactory
import app.ui.util.ViewUtils

class PlaceholderSwapAction(
    val view: ExpandableView,
    val placeholderView: PlaceholderView,
) : ViewAction {
    override fun run() {
        val ph = placeholderView
        val originalParent = ph.getParent()

        if (originalParent != view) {
            ViewUtils.addChild(view, ph, LayoutParamsFactory.create())
        }

        ViewUtils.makeVisible(ph)
        ph.bringToFront()

        val toggle = ph.toggle
        toggle.set(true)
        toggle.set(false)
    }
}
