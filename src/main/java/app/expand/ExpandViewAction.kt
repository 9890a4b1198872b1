/*
 * Starts expanding a view into ExpandActivity. When the view has a parent, that parent (held
 * weakly) and the view's layout params are saved in the view's state, and the view is published
 * weakly through ExpandedViewHolder before the launch. If launching throws, onExpandFailed runs
 * and an ExpandFailureTask is posted to the UI thread.
 */
package app.expand

import app.state.ExpandedViewHolder
import app.ui.icons.ViewAction
import app.ui.util.UiThread

import android.view.ViewGroup

import io.bidmachine.rendering.ad.view.ExpandActivity

import java.lang.ref.WeakReference

import scanjob.IntentFactory

class ExpandViewAction(val view: ExpandableView) : ViewAction {
    override fun run() {
        val view = this.view
        val st = view.state

        val parent = view.getParent() as? ViewGroup

        if (parent != null) {
            st.parentRef = WeakReference(parent)
            st.layoutParams = view.layoutParams
            parent.indexOfChild(view)
        }

        try {
            // Set before the launch and not cleared when the launch throws.
            ExpandedViewHolder.view = WeakReference(view)
            view.getContext().startActivity(
                IntentFactory.create(
                    view.getContext(),
                    ExpandActivity::class.java
                )
            )
            return
        } catch (e: Throwable) {
            // Falls through to the failure handling below
        }
        view.onExpandFailed()
        UiThread.post(ExpandFailureTask(view))
    }

}
